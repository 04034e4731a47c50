/*
 * Ends ReaderRandomActivity whenever the dialog this listener is registered on is cancelled,
 * instead of only closing the dialog.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    private ReaderRandomActivity activity;

    FinishOnCancelListener(ReaderRandomActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}

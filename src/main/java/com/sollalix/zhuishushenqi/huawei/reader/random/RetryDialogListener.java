/*
 * Dialog button handler that closes the dialog and then calls ReaderRandomActivity.reload, for any
 * button, since button_which is not checked.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import android.content.DialogInterface;

final class RetryDialogListener implements DialogInterface.OnClickListener {
    private ReaderRandomActivity activity;

    RetryDialogListener(ReaderRandomActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button_which) {
        dialog.dismiss();
        ReaderRandomActivity.reload(this.activity);
    }
}

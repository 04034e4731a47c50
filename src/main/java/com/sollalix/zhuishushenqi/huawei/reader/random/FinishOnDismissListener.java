/*
 * Dialog button handler that dismisses the dialog and then finishes the activity, for whichever
 * button was pressed, since button_which is not checked.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import android.content.DialogInterface;

final class FinishOnDismissListener implements DialogInterface.OnClickListener {
    private ReaderRandomActivity activity;

    FinishOnDismissListener(ReaderRandomActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button_which) {
        dialog.dismiss();
        this.activity.finish();
    }
}

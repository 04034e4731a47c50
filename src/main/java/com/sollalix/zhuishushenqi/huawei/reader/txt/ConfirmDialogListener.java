/*
 * Dialog button handler that closes the dialog and then calls restartReading on the activity.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    private ReaderTxtActivity activity;
    
    ConfirmDialogListener(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button wired to this listener dismisses and
        // restarts.
        dialog.dismiss();
        this.activity.restartReading();
    }
}

/*
 * Button handler that dismisses the dialog and finishes the activity; which is ignored, so any
 * button wired to it exits.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import android.content.DialogInterface;

final class ExitDialogConfirmListener implements DialogInterface.OnClickListener {
    private ReaderTxtActivity activity;
    
    ExitDialogConfirmListener(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}

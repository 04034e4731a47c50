/*
 * Finishes the activity whenever the dialog is cancelled, such as by the back key or a touch
 * outside it.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    private ReaderTxtActivity activity;
    
    DialogCancelListener(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}

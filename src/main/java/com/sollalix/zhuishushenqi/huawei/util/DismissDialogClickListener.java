/*
 * Dismisses the dialog given to the constructor on any click; unlike CloseDialogClickListener, it
 * leaves MyApplication.dialogShowing unchanged.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.AlertDialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {

    private AlertDialog dialog;

    DismissDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}

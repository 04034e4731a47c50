/*
 * Dismisses the dialog it was built with and sets the shared MyApplication.dialogShowing flag to
 * false, so the flag reads false after the close.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.AlertDialog;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.MyApplication;

final class CloseDialogClickListener implements View.OnClickListener {

    private AlertDialog dialog;

    CloseDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        MyApplication.dialogShowing = false;
    }
}

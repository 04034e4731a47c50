/*
 * Click handler that only dismisses the AlertDialog given at construction and holds no other
 * state.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.AlertDialog;
import android.view.View;

final class DismissDialogListener implements android.view.View.OnClickListener {
    private AlertDialog dialog;

    DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

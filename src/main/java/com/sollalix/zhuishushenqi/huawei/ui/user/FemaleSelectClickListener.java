/*
 * Click handler for the female option in the gender picker: closes the picker dialog, then calls
 * applyGender with false, the counterpart of MaleSelectClickListener's true.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.app.AlertDialog;
import android.view.View;

final class FemaleSelectClickListener
        implements View.OnClickListener {
    private ModifyUserInfoActivity activity;
    private AlertDialog dialog;

    FemaleSelectClickListener(ModifyUserInfoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // The dialog is dismissed before applyGender runs, so it is gone whatever that call does.
        this.dialog.dismiss();
        ModifyUserInfoActivity.applyGender(this.activity, false);
    }
}

/*
 * Click handler for the male option in the gender picker: closes the picker dialog, then calls
 * applyGender with true; FemaleSelectClickListener does the same with false.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.app.AlertDialog;
import android.view.View;

final class MaleSelectClickListener
        implements View.OnClickListener {
    private ModifyUserInfoActivity activity;
    private AlertDialog dialog;

    MaleSelectClickListener(ModifyUserInfoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
        ModifyUserInfoActivity.applyGender(this.activity, true);
    }
}

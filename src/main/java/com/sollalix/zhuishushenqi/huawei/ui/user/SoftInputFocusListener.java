/*
 * Focus listener for an edit field in a dialog that makes the soft keyboard always visible once
 * the field gains focus.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

final class SoftInputFocusListener
        implements View.OnFocusChangeListener {
    private AlertDialog dialog;

    SoftInputFocusListener(ModifyUserInfoActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus changes nothing, so the mode stays set after focus leaves.
        if (hasFocus)
            this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}

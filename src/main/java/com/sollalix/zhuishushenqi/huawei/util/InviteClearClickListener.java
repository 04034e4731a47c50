/*
 * On click, dismisses the dialog, then calls c.g with the activity for invite_hongbao_id and then
 * for springboard_query, each time with an empty string.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.arcsoft.hpay100.b.c;

final class InviteClearClickListener implements View.OnClickListener {

    private AlertDialog dialog;
    private Activity activity;

    InviteClearClickListener(AlertDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // With a null dialog, neither the dismiss nor either c.g call runs.
        if (dialog != null) {
            dialog.dismiss();
            c.g(activity, "invite_hongbao_id", "");
            c.g(activity, "springboard_query", "");
        }
    }
}

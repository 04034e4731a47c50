/*
 * Confirm-button handler that saves the chosen gender by starting a new GenderTask on the
 * activity, with the loading string resource, and passing it the gender as a single text
 * parameter.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.R;

final class GenderSaveClickListener
        implements DialogInterface.OnClickListener {
    private ModifyUserInfoActivity activity;
    private boolean male;

    GenderSaveClickListener(ModifyUserInfoActivity activity, boolean male) {
        this.activity = activity;
        this.male = male;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // A fresh inner GenderTask is built on each click; the stored flag maps true to "male" and
        // false to "female".
        ModifyUserInfoActivity.GenderTask task = this.activity.new GenderTask(this.activity, R.string.loading);
        String[] params = new String[1];
        params[0] = this.male ? "male" : "female";
        task.start(params);
    }
}

/*
 * Starts TaskCenterActivity from the stored activity, then dismisses the dialog.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.welfare.TaskCenterActivity;

final class TaskCenterClickListener implements View.OnClickListener {

    private Activity activity;
    private AlertDialog dialog;

    TaskCenterClickListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, TaskCenterActivity.class);
        this.activity.startActivity(intent);
        // There is no null check, so the constructor must get a non-null dialog; the dismiss runs
        // only after the task center launch has been requested.
        this.dialog.dismiss();
    }
}

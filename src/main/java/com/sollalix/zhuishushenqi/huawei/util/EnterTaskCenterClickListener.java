package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.ui.welfare.TaskCenterActivity;

/**
 * Opens the welfare centre; with the box ticked the notice is not shown again.
 */
final class EnterTaskCenterClickListener implements View.OnClickListener {
    private Activity activity;
    private CheckBox checkBox;

    EnterTaskCenterClickListener(Activity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        if (checkBox.isChecked()) {
            c.b(activity, "task_center_notice_dialog", true);
        }
        activity.startActivity(new Intent(activity, TaskCenterActivity.class));
    }
}

package com.sollalix.zhuishushenqi.huawei.util;

import android.app.AlertDialog;
import android.view.View;

/**
 * The task-done dialog shows over the welfare centre, so closing it is going back there.
 */
final class JumpTaskCenterClickListener implements View.OnClickListener {
    private AlertDialog dialog;

    JumpTaskCenterClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

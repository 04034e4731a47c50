package com.sollalix.zhuishushenqi.huawei.util;

import android.app.AlertDialog;
import android.view.View;

final class CloseTaskDoneClickListener implements View.OnClickListener {
    private AlertDialog dialog;

    CloseTaskDoneClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

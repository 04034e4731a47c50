package com.sollalix.zhuishushenqi.huawei.util;

import android.view.View;

final class ActivityIntroCancelListener implements View.OnClickListener {
    private DialogUtil.ActivityIntroDialog dialog;

    ActivityIntroCancelListener(DialogUtil.ActivityIntroDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

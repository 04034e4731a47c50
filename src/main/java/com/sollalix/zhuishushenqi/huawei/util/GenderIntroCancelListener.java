package com.sollalix.zhuishushenqi.huawei.util;

import android.view.View;

final class GenderIntroCancelListener implements View.OnClickListener {
    private DialogUtil.GenderIntroDialog dialog;

    GenderIntroCancelListener(DialogUtil.GenderIntroDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

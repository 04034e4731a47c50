package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Dialog;
import android.view.View;

final class ShelfSignCancelListener implements View.OnClickListener {
    private Dialog dialog;

    ShelfSignCancelListener(DialogUtil.ShelfSignDialog signDialog, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

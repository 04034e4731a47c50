package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Dialog;
import android.view.View;

final class ShelfSignNormalCancelListener implements View.OnClickListener {
    private Dialog dialog;

    ShelfSignNormalCancelListener(DialogUtil.ShelfSignDialog signDialog, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

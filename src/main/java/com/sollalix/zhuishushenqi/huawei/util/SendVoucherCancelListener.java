package com.sollalix.zhuishushenqi.huawei.util;

import android.view.View;

final class SendVoucherCancelListener implements View.OnClickListener {
    private DialogUtil.SendVoucherDialog dialog;

    SendVoucherCancelListener(DialogUtil.SendVoucherDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Dialog;
import android.view.View;

/**
 * Shares the sign-in (big packet) with what the server offered to share.
 */
final class ShelfSignBigShareListener implements View.OnClickListener {
    private DialogUtil.ShelfSignDialog signDialog;
    private Dialog dialog;

    ShelfSignBigShareListener(DialogUtil.ShelfSignDialog signDialog, Dialog dialog) {
        this.signDialog = signDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        DialogUtil.shareSignResult(1, signDialog.activity, signDialog.shareBean);
    }
}

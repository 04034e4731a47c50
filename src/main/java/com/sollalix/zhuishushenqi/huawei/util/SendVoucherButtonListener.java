package com.sollalix.zhuishushenqi.huawei.util;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;

/**
 * The voucher dialog's button. On the offer (type 0) a signed-in user receives the vouchers and
 * anyone else is sent to sign in first; on the result (types 1 and 2) the dialog closes and the
 * user's gender tells the shelf which books to prefer.
 */
final class SendVoucherButtonListener implements View.OnClickListener {
    private DialogUtil.SendVoucherDialog dialog;

    SendVoucherButtonListener(DialogUtil.SendVoucherDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (dialog.voucherType != 0) {
            DialogUtil.SendVoucherDialog.postGenderEvent(dialog, dialog.getActivity());
        } else if (UserSession.isLogin()) {
            dialog.shelfFragment.receiveVoucher();
        } else {
            dialog.getActivity().startActivity(AuthLoginActivity.buildIntent(dialog.getActivity()));
        }
    }
}

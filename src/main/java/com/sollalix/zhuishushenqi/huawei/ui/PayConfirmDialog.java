package com.sollalix.zhuishushenqi.huawei.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * Asks the user to pay for a make-up sign with Huawei pay.
 */
public class PayConfirmDialog extends AlertDialog.Builder {
    public PayConfirmDialog(Activity activity, PayDialogListener listener) {
        super(activity);
        setTitle(R.string.pay_confirm_title);
        setMessage(R.string.pay_confirm_message);
        setPositiveButton(R.string.pay_confirm_huawei, new ConfirmListener(listener));
        setNegativeButton(R.string.cancel, null);
    }

    public interface PayDialogListener {
        void onPayPlanSelected();
    }

    static final class ConfirmListener implements DialogInterface.OnClickListener {
        private final PayDialogListener listener;

        ConfirmListener(PayDialogListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.listener.onPayPlanSelected();
        }
    }
}

/*
 * Click handler that starts a payment-type request through ChargePayHelper for the held activity,
 * then dismisses the held dialog.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

final class ChargeClickListener implements android.view.View.OnClickListener {
    private Activity activity;
    private AlertDialog dialog;

    ChargeClickListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        new ChargePayHelper(activity).requestChargeTypes();
        dialog.dismiss();
    }
}

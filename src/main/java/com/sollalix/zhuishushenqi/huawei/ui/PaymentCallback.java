/*
 * Listens to the monthly plan loading task for MonthlyPaymentActivity: onStart shows a toast, and
 * onResult posts MonthlyPlanRunnable so the result is applied on the UI thread.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class PaymentCallback implements TaskListener {
    /**
     * Package-private so MonthlyPlanRunnable can call showMonthlyPlans on it.
     */
    final MonthlyPaymentActivity activity;

    PaymentCallback(MonthlyPaymentActivity monthlyPaymentActivity) {
        this.activity = monthlyPaymentActivity;
    }

    @Override
    public final void onStart(Object data) {
        ActivityStack.showToast(this.activity, "");
    }

    @Override
    public final void onResult(Object data) {
        this.activity.runOnUiThread(new MonthlyPlanRunnable(this, data));
    }
}

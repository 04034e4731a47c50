/*
 * Runs on the UI thread after PaymentCallback.onResult posts it, turning the fetched result into
 * the monthly plan list shown by MonthlyPaymentActivity.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.model.HWMonthlyChargePlan;

import java.util.List;

final class MonthlyPlanRunnable implements Runnable {
    private PaymentCallback callback;
    private Object data;

    MonthlyPlanRunnable(PaymentCallback callback, Object data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final void run() {
        try {
            // A null result shows nothing; a result that is not an HWMonthlyChargePlan throws
            // ClassCastException at the cast, which the outer handler catches.
            if (this.data != null) {
                HWMonthlyChargePlan programs = (HWMonthlyChargePlan) this.data;
                // Plans are shown only when the response reports isOk() and carries a product
                // list; otherwise the screen is left unchanged.
                if (programs != null && programs.isOk() && programs.getProducts() != null) {
                    try {
                        List<HWMonthlyChargePlan.ProductsBean> plan = programs.getProducts();
                        this.callback.activity.showMonthlyPlans(plan);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}

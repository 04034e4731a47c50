/*
 * Runs on the UI thread after NewChargeCallback.onResult posts it, pulling the plan list out of an
 * HWChargePlan response and passing it to NewChargeActivity.showPlans.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.model.HWChargePlan;

import java.util.List;

final class NewChargePlanRunnable implements Runnable {
    private NewChargeCallback callback;
    private Object data;

    NewChargePlanRunnable(NewChargeCallback callback, Object data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final void run() {
        try {
            if (this.data != null) {
                HWChargePlan programs = (HWChargePlan) this.data;
                // Requires isOk() and a non-null product; the plan list itself is passed on even
                // if null, and any exception, such as a ClassCastException from an unexpected
                // result type, is caught and printed.
                if (programs != null && programs.isOk() && programs.getProduct() != null) {
                    List<HWChargePlan.ProductBean.PlanBean> plash = programs.getProduct().getPlan();
                    NewChargeActivity.showPlans(this.callback.activity, plash);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}

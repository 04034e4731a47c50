/*
 * Starts payment for the charge plan stored in the clicked view's tag, which
 * NewChargePlanItemClickListener sets on the pay button.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.HWChargePlan;

final class NewChargeTagClickListener implements View.OnClickListener {
    private NewChargeActivity activity;

    NewChargeTagClickListener(NewChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A tag of another type throws ClassCastException here.
        HWChargePlan.ProductBean.PlanBean bean = (HWChargePlan.ProductBean.PlanBean) view.getTag();
        NewChargeActivity.startPay(this.activity, bean);
    }
}

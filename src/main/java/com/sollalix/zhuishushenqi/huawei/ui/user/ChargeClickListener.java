/*
 * Starts a top-up by asking a new ChargePayHelper for the charge types, then passes
 * "charge_click_count" to b_2.a. A fresh helper is built on every tap.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.ChargePayHelper;

final class ChargeClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    ChargeClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        new ChargePayHelper(this.activity).requestChargeTypes();
        com.umeng.a.b_2.a(this.activity, "charge_click_count");
    }
}

/*
 * Handles a tap on the account entry. It opens the pay-account screen through UserInfoActivity,
 * passes "my_account_click" to b_2.a, and logs a personal-page tap labelled "我的账户" (My account).
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class AccountClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    AccountClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        UserInfoActivity.openPayAccount(this.activity);
        com.umeng.a.b_2.a(this.activity, "my_account_click");
        AnalyticsTracker.trackPersonalPageShow(this.activity, "我的账户");
    }
}

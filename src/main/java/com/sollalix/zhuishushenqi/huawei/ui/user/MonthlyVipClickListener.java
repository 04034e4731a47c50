/*
 * Sends a logged-in user to the monthly payment page with source "userinfo", and sends a
 * logged-out user to the login screen instead.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.MonthlyPaymentNavigator;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class MonthlyVipClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    MonthlyVipClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (UserSession.isLoggedIn()) {
            AnalyticsTracker.trackNewOpenMonthCollectClick(this.activity, "个人中心页面开通包月");
            new MonthlyPaymentNavigator(this.activity).openPaymentPage("userinfo");
        } else {
            this.activity.startActivity(AuthLoginActivity.buildIntent(this.activity));
        }
        // This runs on both branches, so the "包月" (monthly) tap is counted even when the user is
        // sent to log in. The monthly-open click is tracked only for logged-in users.
        AnalyticsTracker.trackPersonalPageShow(this.activity, "包月");
    }
}

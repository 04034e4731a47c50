/*
 * Acts on taps of the monthly-payment hint in ReaderMixActivity, but only when the hint text
 * equals one fixed literal or is empty. A signed-out user is sent to AuthLoginActivity; a
 * signed-in user gets an analytics event and then the payment page.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.MonthlyPaymentNavigator;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class MonthlyPayClickListener implements View.OnClickListener {
    private ReaderMixActivity activity;

    MonthlyPayClickListener(ReaderMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any hint text other than this literal or the empty string fails both checks, and the
        // click does nothing.
        if (activity.monthlyPayHint.getText().equals("成为包月用户，免费阅读本书>")) {
            if (!UserSession.isLoggedIn()) {
                activity.startActivity(AuthLoginActivity.createIntent(activity));
                return;
            } else {
                // The event is recorded before the payment page opens; the login branch records
                // nothing.
                AnalyticsTracker.trackMonthlyPay(activity, "换源页面开通包月");
                new MonthlyPaymentNavigator(activity).openPaymentPage("");
                return;
            }
        }
        if (activity.monthlyPayHint.getText().equals("")) {
            if (!UserSession.isLoggedIn()) {
                activity.startActivity(AuthLoginActivity.createIntent(activity));
                return;
            } else {
                AnalyticsTracker.trackMonthlyPay(activity, "换源页面开通包月");
                new MonthlyPaymentNavigator(activity).openPaymentPage("");
                return;
            }
        }
    }
}

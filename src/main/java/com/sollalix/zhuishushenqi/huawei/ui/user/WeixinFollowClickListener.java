/*
 * Shows a follow hint toast, then after a 2000 ms delay on the activity's mHandler runs
 * WeixinLaunchRunnable, which copies the app name and opens com.tencent.mm if it is installed.
 * Tracking for "微信公众号" and event "80" is sent at once, before the delay ends.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class WeixinFollowClickListener implements View.OnClickListener {
    /**
     * Package-private so that WeixinLaunchRunnable can reach the activity through this listener.
     */
    final UserInfoActivity activity;

    WeixinFollowClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        ActivityStack.showToastRes(this.activity, R.string.alarm_follow_to_weixin);
        this.activity.mHandler.postDelayed(new WeixinLaunchRunnable(this), 2000);
        AnalyticsTracker.trackPersonalPageShow(this.activity, "微信公众号");
        HashMap<String, String> paramsMap = new HashMap<>();
        UserSession.trackEvent(this.activity, "80", UserSession.getUserId(), "70", paramsMap);
    }
}

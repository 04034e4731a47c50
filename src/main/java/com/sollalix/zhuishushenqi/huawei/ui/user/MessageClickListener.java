/*
 * Opens MyMessageActivity, then logs a personal-page tap labelled "消息" (messages) and tracked
 * event "77" for the current user with an empty parameter map. No login check is made first.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class MessageClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    MessageClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, MyMessageActivity.class));
        AnalyticsTracker.trackPersonalPageShow(this.activity, "消息");
        HashMap<String, String> paramsMap = new HashMap<>();
        UserSession.trackEvent(this.activity, "77", UserSession.getUserId(), "70", paramsMap);
    }
}

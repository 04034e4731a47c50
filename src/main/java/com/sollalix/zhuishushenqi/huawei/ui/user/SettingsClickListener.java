/*
 * Opens SettingsActivity with the from_user_info extra set to true, so the settings screen can
 * tell it was entered from the user page. It then logs a personal-page tap labelled "设置中心"
 * (settings) and tracked event "81".
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.SettingsActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class SettingsClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    SettingsClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, SettingsActivity.class);
        intent.putExtra("from_user_info", true);
        this.activity.startActivity(intent);
        AnalyticsTracker.trackPersonalPageShow(this.activity, "设置中心");
        HashMap<String, String> paramsMap = new HashMap<>();
        UserSession.trackEvent(this.activity, "81", UserSession.getUserId(), "70", paramsMap);
    }
}

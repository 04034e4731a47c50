/*
 * Opens UserLevelActivity, then logs tracked event "74" with an empty parameter map and a
 * personal-page tap labelled "经验等级" (experience level).
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class LevelClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    LevelClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, UserLevelActivity.class));
        // The map is sent empty. TaskCenterClickListener later passes "74" in the slot where this
        // class passes "70".
        HashMap<String, String> paramsMap = new HashMap<>();
        UserSession.trackEvent(this.activity, "74", UserSession.getUserId(), "70", paramsMap);
        AnalyticsTracker.trackPersonalPageShow(this.activity, "经验等级");
    }
}

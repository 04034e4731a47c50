/*
 * Opens UserVIPActivity from the user page and logs a personal-page tap labelled "VIP等级" (VIP
 * level); no login check is made and no tracked event is sent.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class VipLevelClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    VipLevelClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, UserVIPActivity.class));
        AnalyticsTracker.trackPersonalPageShow(this.activity, "VIP等级");
    }
}

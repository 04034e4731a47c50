/*
 * Opens UserTopicActivity from the user page and logs a personal-page tap labelled "话题" (topics);
 * no login check is made first.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class TopicClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    TopicClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, UserTopicActivity.class));
        AnalyticsTracker.trackPersonalPageShow(this.activity, "话题");
    }
}

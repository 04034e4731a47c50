/*
 * Opens MyBookHelpActivity from the user page. It then logs a personal-page tap labelled "书荒" and
 * tracked event "76" for the current user.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.newbookhelp.MyBookHelpActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class BookHelpClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    BookHelpClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, MyBookHelpActivity.class));
        AnalyticsTracker.trackPersonalPageShow(this.activity, "书荒");
        // param1 is always "0" here. The "70" argument is the same value that the level, message,
        // settings and speaker entries pass.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("param1", "0");
        UserSession.trackEvent(this.activity, "76", UserSession.getUserId(), "70", paramsMap);
    }
}

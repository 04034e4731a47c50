/*
 * Logs the user out from the user page. It records event "3" first when
 * MyApplication.loggingEnabled is set, then logs a personal-page tap labelled "退出登录" (log out).
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class LogoutClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    LogoutClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        try {
            if (MyApplication.loggingEnabled) {
                UserSession.recordEvent(this.activity, "3");
            }
            UserInfoActivity.logout(this.activity);
            // If logout throws, this tracking call is skipped and the exception is only printed.
            AnalyticsTracker.trackPersonalPageShow(this.activity, "退出登录");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

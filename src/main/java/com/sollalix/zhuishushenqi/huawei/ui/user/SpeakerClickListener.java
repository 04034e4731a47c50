/*
 * Opens SpeakerSetting for logged-in users and the login screen for everyone else.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.util.xunfeiutil.SpeakerSetting;

import java.util.HashMap;

final class SpeakerClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    SpeakerClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(this.activity, SpeakerSetting.class);
            // The "tag" extra carries "manage" to SpeakerSetting. The "我的声音" (my voice) tap and
            // event "73" are logged only on this branch.
            intent.putExtra("tag", "manage");
            this.activity.startActivity(intent);
            AnalyticsTracker.trackPersonalPageShow(this.activity, "我的声音");
            HashMap<String, String> paramsMap = new HashMap<>();
            UserSession.trackEvent(this.activity, "73", UserSession.getUserId(), "70", paramsMap);
            return;
        }
        // For logged-out users this builds a plain AuthLoginActivity intent rather than calling
        // buildIntent, and logs nothing.
        this.activity.startActivity(new Intent(this.activity, AuthLoginActivity.class));
    }
}

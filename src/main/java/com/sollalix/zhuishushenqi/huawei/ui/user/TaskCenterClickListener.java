/*
 * From the level screen, logs event "741" with "74" in the slot the user-page entries fill with
 * "70". It then opens TaskCenterActivity and finishes the level screen, so Back skips it.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.welfare.TaskCenterActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class TaskCenterClickListener implements View.OnClickListener {
    private UserLevelActivity activity;

    TaskCenterClickListener(UserLevelActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        HashMap<String, String> paramsMap = new HashMap<>();
        UserSession.trackEvent(this.activity, "741", UserSession.getUserId(), "74", paramsMap);
        this.activity.startActivity(new Intent(this.activity, TaskCenterActivity.class));
        this.activity.finish();
    }
}

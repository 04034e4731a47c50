/*
 * Runnable that, in order, calls WelfareTaskItem.copyAccountName, starts the given intent from the
 * activity, records the "fl-subscribe" action with the current user's token and posts a
 * DownloadEvent.
 */
package com.sollalix.zhuishushenqi.huawei.ui.welfare;

import android.app.Activity;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.event.DownloadEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class LaunchTask implements Runnable {
    private WelfareTaskItem taskItem;
    private Activity activity;
    private Intent intent;

    LaunchTask(WelfareTaskItem taskItem, Activity activity, Intent intent) {
        this.taskItem = taskItem;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        WelfareTaskItem.copyAccountName(taskItem, activity);
        activity.startActivity(intent);
        // Reads the current user's token with no null check.
        UserSession.recordAction(UserSession.getCurrentUser().getToken(), "fl-subscribe");
        EventBus.getInstance().post(new DownloadEvent());
    }
}

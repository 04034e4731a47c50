/*
 * ShareSDK listener for the welfare center's daily share. On a completed share with a logged-in
 * user it starts the voucher-signing task with the user's token, records the "fl-dayShare" action,
 * sends an analytics event and posts a DownloadEvent on the shared EventBus. On error or cancel it
 * only shows a toast.
 */
package com.sollalix.zhuishushenqi.huawei.ui.welfare;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sollalix.zhuishushenqi.huawei.event.DownloadEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class DayShareCallback implements PlatformActionListener {
    private Activity activity;

    DayShareCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // Nothing happens without a current user holding a token; getCurrentUser is called again
        // for each step rather than cached.
        if (UserSession.getCurrentUser() != null && UserSession.getCurrentUser().getToken() != null) {
            // The steps run in order and share one catch, so an exception prints its trace and
            // skips every step after the failing one.
            try {
                new WelfareTaskItem.SignVoucherTask().start(new String[]{UserSession.getCurrentUser().getToken()});
                UserSession.recordAction(UserSession.getCurrentUser().getToken(), "fl-dayShare");
                AnalyticsTracker.trackNewTaskCenterClick(activity, "福利中心每日分享成功");
                EventBus.getInstance().post(new DownloadEvent());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public final void onError(Platform platform, int action, Throwable throwable) {
        // With a null activity no toast is shown.
        if (activity != null) {
            ActivityStack.showToast(activity, "");
        }

    }

    @Override
    public final void onCancel(Platform platform, int action) {
        if (activity != null) {
            ActivityStack.showToast(activity, "");
        }

    }
}

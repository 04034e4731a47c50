/*
 * Receives ShareSDK results for one share action. Cancel and error show a toast through
 * ActivityStack.showToast, which posts it to the UI thread, and skip it when no activity was
 * given. Completion is the only callback that touches the account or posts events.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.support.v4.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.DownloadEvent;

import java.util.HashMap;

final class ShareListener
    implements PlatformActionListener
{
    private FragmentActivity activity;

    ShareListener(FragmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCancel(Platform platform, int action)
    {
        if (this.activity != null)
            ActivityStack.showToast(this.activity, "");
    }

    @Override
    public final void onComplete(Platform platform, int action, HashMap<String, Object> result)
    {
        // Runs only for a cached account with a token. It starts the voucher task, marks the
        // fl-dayShare task done, records the analytics click and posts a DownloadEvent, in that
        // order. An exception stops the remaining steps and is only printed.
        if ((UserSession.getAccount() != null) && (UserSession.getAccount().getToken() != null))
            try
            {
                new DialogUtil.ShareSendVoucherTask().start(new String[] { UserSession.getAccount().getToken() });
                UserSession.completeTask(UserSession.getAccount().getToken(), "fl-dayShare");
                AnalyticsTracker.trackNewTaskCenterClick(this.activity, "福利中心签到分享成功");
                BusProvider.getInstance().post(new DownloadEvent());
                return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    @Override
    public final void onError(Platform platform, int action, Throwable throwable)
    {
        if (this.activity != null)
            ActivityStack.showToast(this.activity, "");
    }
}

/*
 * Reports the result of a share started from the detail activity. Success and error both log event
 * "1032" with param3 set to "1" or "0", reusing the params map the caller supplied. Success also
 * calls ActivityStack.startTask with "share", while error and cancel each show a toast.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class UGCDetailShareListener implements PlatformActionListener {
    private UGCDetailActivity activity;
    private HashMap params;

    UGCDetailShareListener(UGCDetailActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    public final void onComplete(Platform p, int action, HashMap<String, Object> result) {
        // The caller's map is changed in place, so its param3 keeps the value from the last
        // outcome.
        this.params.put("param3", "1");
        UserSession.logEvent(this.activity, "1032", UserSession.getUserId(), null, this.params);
        ActivityStack.startTask("share");
    }

    public final void onError(Platform p, int action, Throwable error) {
        // Error and cancel do nothing when the listener was built without an activity.
        if (this.activity != null) {
            this.params.put("param3", "0");
            UserSession.logEvent(this.activity, "1032", UserSession.getUserId(), null, this.params);
            ActivityStack.showToast(this.activity, "分享失败");
        }
    }

    public final void onCancel(Platform p, int action) {
        if (this.activity != null) {
            ActivityStack.showToast(this.activity, "分享取消");
        }
    }
}

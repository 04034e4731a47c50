/*
 * Share-result listener for the web view activity's share flow. On cancel it shows a toast and
 * reports cancel through notifyNativeCallback. On success it records an event, sets the
 * application-wide hongbaoShared flag, and then, depending on the title, reports success or
 * finishes the activity. On error it only sets flagUnused, which PendingShareFinishRunnable checks
 * later.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.umeng.a.b_2;

import java.util.HashMap;

final class ShareActionListener
        implements PlatformActionListener {
    private H5BaseWebViewActivity activity;

    ShareActionListener(H5BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public final void onCancel(Platform platform, int action) {
        ActivityStack.showToast(this.activity, "");
        this.activity.notifyNativeCallback("cancel");
    }

    public final void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        b_2.a(this.activity, "hongbao_share_sucess");
        // Set before the title branches, so the flag holds whichever branch runs, including the
        // one that finishes the activity.
        MyApplication.hongbaoShared = true;
        if ("".equals(this.activity.title)) {
            this.activity.notifyNativeCallback("success");
            this.activity.notifyLoginCallback("success");
        } else if (("".equals(this.activity.title)) || ("".equals(this.activity.title))) {
            this.activity.notifyNativeCallback("success");
        } else {
            this.activity.finish();
        }
    }

    public final void onError(Platform platform, int action, Throwable error) {
        // Only errors whose text contains FileNotFoundException are marked; every other error is
        // ignored, with no callback and no toast.
        if (error.toString().contains("FileNotFoundException"))
            this.activity.flagUnused = true;
    }
}

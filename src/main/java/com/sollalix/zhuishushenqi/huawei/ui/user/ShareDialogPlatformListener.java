/*
 * Result listener for shares started by ShareDialogListener. Cancel and error report "cancel" and
 * "fail" through notifyNativeCallback and then show a toast. Success records an event, sets the
 * hongbaoShared flag, and then either reports success (the first branch also calls
 * notifyLoginCallback) or finishes the activity. Unlike ShareActionListener, errors here are
 * reported at once instead of being flagged.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.umeng.a.b_2;

import java.util.HashMap;

final class ShareDialogPlatformListener
        implements PlatformActionListener {
    private ShareDialogListener outer;

    ShareDialogPlatformListener(ShareDialogListener outer) {
        this.outer = outer;
    }

    public final void onCancel(Platform platform, int action) {
        this.outer.activity.notifyNativeCallback("cancel");
        ActivityStack.showToast(this.outer.activity, "");
    }

    public final void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        b_2.a(this.outer.activity, "hongbao_share_sucess");
        MyApplication.hongbaoShared = true;
        if ("".equals(this.outer.activity.title)) {
            this.outer.activity.notifyNativeCallback("success");
            this.outer.activity.notifyLoginCallback("success");
        } else if (("".equals(this.outer.activity.title)) || ("".equals(this.outer.activity.title))) {
            this.outer.activity.notifyNativeCallback("success");
        } else {
            this.outer.activity.finish();
        }
    }

    public final void onError(Platform platform, int action, Throwable error) {
        // Every error is reported as fail, whatever its kind.
        this.outer.activity.notifyNativeCallback("fail");
        ActivityStack.showToast(this.outer.activity, "");
    }
}

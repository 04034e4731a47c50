/*
 * Reports the outcome of a ShareSDK share from a review. Success starts the "share" task, error
 * shows "分享失败", and cancel shows its own "分享取消" message, unlike the post-detail listener.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.util.HashMap;

final class ReviewShareListener implements PlatformActionListener {
    private ReviewActivity activity;

    ReviewShareListener(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ActivityStack.startTask("share");
    }

    @Override
    public final void onError(Platform platform, int i, Throwable th) {
        // The toasts need the activity as context, so both are skipped when it is null.
        if (this.activity != null) {
            ActivityStack.showToast(this.activity, "分享失败");
        }
    }

    @Override
    public final void onCancel(Platform platform, int i) {
        if (this.activity != null) {
            ActivityStack.showToast(this.activity, "分享取消");
        }
    }
}

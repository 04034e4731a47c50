/*
 * Reports the outcome of a share started by showShareDialog. Completion calls
 * ActivityStack.startTask, an error shows a short toast for platform 0 and a normal toast
 * otherwise, and a cancel shows a toast. Error and cancel do nothing when the loader has no
 * context, and otherwise need that context to be an Activity.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.app.Activity;
import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.util.HashMap;

final class SharePlatformListener implements PlatformActionListener {
    private CartoonChapterLoader loader;

    /**
     * The platform value passed to showShareDialog.
     */
    private int index;

    SharePlatformListener(CartoonChapterLoader loader, int index) {
        this.loader = loader;
        this.index = index;
    }

    @Override
    public final void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        ActivityStack.startTask("");
    }

    @Override
    public final void onError(Platform plat, int action, Throwable t) {
        if (this.loader.context != null) {
            if (this.index == 0) {
                ActivityStack.showShortToast((Context)(Activity)this.loader.context, "");
            } else {
                ActivityStack.showToast((Activity)this.loader.context, "");
            }
        }
    }

    @Override
    public final void onCancel(Platform plat, int action) {
        if (this.loader.context != null)
            ActivityStack.showToast((Activity)this.loader.context, "");
    }
}

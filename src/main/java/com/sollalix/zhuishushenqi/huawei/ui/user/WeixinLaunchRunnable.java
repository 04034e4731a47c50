/*
 * Runs after the follow toast. It copies the app name through UserInfoActivity, then launches the
 * com.tencent.mm package when the package manager returns a launch intent for it.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;

final class WeixinLaunchRunnable implements Runnable {
    private WeixinFollowClickListener outer;

    WeixinLaunchRunnable(WeixinFollowClickListener outer) {
        this.outer = outer;
    }

    public final void run() {
        UserInfoActivity.copyAppName(this.outer.activity);
        // Without such an intent nothing launches, but the copy above has already happened.
        if (this.outer.activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm") != null) {
            Intent intent = this.outer.activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (intent != null) {
                this.outer.activity.startActivity(intent);
            }
        }
    }
}

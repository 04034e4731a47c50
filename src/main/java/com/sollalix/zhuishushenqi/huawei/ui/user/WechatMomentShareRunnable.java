/*
 * Runnable that picks the share route from a value read through AnalyticsTracker.getConfigValue:
 * if hongbao_only_wechatmoment reads "0" it calls shareWechatMoment with the title and
 * description, otherwise shareToPlatform with platform 2 and the title.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class WechatMomentShareRunnable
        implements Runnable {
    private H5BaseWebViewActivity activity;
    private String desc;
    private String title;

    WechatMomentShareRunnable(H5BaseWebViewActivity activity, String title, String desc) {
        this.activity = activity;
        this.title = title;
        this.desc = desc;
    }

    public final void run() {
        // Any other value, including null, takes the else branch, since "0".equals(null) is false.
        if ("0".equals(AnalyticsTracker.getConfigValue(this.activity, "hongbao_only_wechatmoment")))
            H5BaseWebViewActivity.shareWechatMoment(this.activity, this.title, this.desc);
        else
            H5BaseWebViewActivity.shareToPlatform(this.activity, 2, this.title);
    }
}

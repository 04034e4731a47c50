/*
 * Share-dialog listener that, once a platform is picked, shares the stored title, description,
 * image and link through ShareUtil.share, attaching a ShareDialogPlatformListener to report the
 * outcome back to the activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.ui.ShareDialogHelper;
import com.sollalix.zhuishushenqi.huawei.util.ShareUtil;

final class ShareDialogListener
        implements ShareDialogHelper.OnShareSelectedListener {
    private String desc;
    private String img;
    private String title;
    private String url;
    /**
     * Package-visible so ShareDialogPlatformListener can reach the activity to notify or finish
     * it.
     */
    final H5BaseWebViewActivity activity;

    ShareDialogListener(H5BaseWebViewActivity activity, String title, String desc, String img, String url) {
        this.activity = activity;
        this.title = title;
        this.desc = desc;
        this.img = img;
        this.url = url;
    }

    public final void onSelected(int platform) {
        ShareUtil.share(this.activity, this.title, this.desc, this.img, this.url, platform, new ShareDialogPlatformListener(this));
    }
}

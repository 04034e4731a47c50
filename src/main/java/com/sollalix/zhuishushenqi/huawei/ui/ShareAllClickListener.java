package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.util.ShareUtil;

/**
 * The platform picked in the share dialog of a page's shareAll: shares what the page gave there.
 */
final class ShareAllClickListener implements ShareDialogHelper.OnShareSelectedListener {
    private JavaScriptShareBridge bridge;
    private String extra;
    private String title;
    private String description;
    private String url;

    ShareAllClickListener(JavaScriptShareBridge bridge, String extra, String title, String description, String url) {
        this.bridge = bridge;
        this.extra = extra;
        this.title = title;
        this.description = description;
        this.url = url;
    }

    @Override
    public final void onSelected(int platform) {
        ShareUtil.share(this.bridge.activity, this.extra, this.title, this.description, this.url, platform, this.bridge.shareListener);
    }
}

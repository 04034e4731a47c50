/*
 * UI-thread step of ShareCallback: it carries the title, description, image, link and tips taken
 * from a URL share result and passes them to shareWebPage with the callback's activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

final class ShareRunnable
        implements Runnable {
    private ShareCallback callback;
    private String desc;
    private String img;
    private String tips;
    private String title;
    private String url;

    ShareRunnable(ShareCallback callback, String title, String desc, String img, String url, String tips) {
        this.callback = callback;
        this.title = title;
        this.desc = desc;
        this.img = img;
        this.url = url;
        this.tips = tips;
    }

    public final void run() {
        H5BaseWebViewActivity.shareWebPage(this.callback.activity, this.title, this.desc, this.img, this.url, this.tips);
    }
}

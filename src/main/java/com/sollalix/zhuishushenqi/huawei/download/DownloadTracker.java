package com.sollalix.zhuishushenqi.huawei.download;

import android.content.Context;

/**
 * One promoted app download (online parameters app_name, app_apk_url, app_icon_url,
 * app_package_name).
 */
public final class DownloadTracker {
    Context context;
    String eventLabel;
    private String apkUrl;
    private String iconUrl;
    private String packageName;

    public DownloadTracker(Context context, String name, String apkUrl, String iconUrl, String packageName) {
        this.context = context;
        this.eventLabel = name;
        this.apkUrl = apkUrl;
        this.iconUrl = iconUrl;
        this.packageName = packageName;
    }

    /**
     * Starts the app's download.
     */
    public void download() {
        com.arcsoft.hpay100.b.c.a(this.apkUrl, this.context, this.eventLabel);
    }
}

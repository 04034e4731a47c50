package com.sollalix.zhuishushenqi.huawei.download;

import android.content.Context;

import com.github.kevinsawicki.http.HttpRequest;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.io.File;

/**
 * One promoted app download (online parameters app_name, app_apk_url, app_icon_url,
 * app_package_name): the apk and its icon are fetched to the app folder's "apk", each telling
 * its DownloadHandler (1 the apk, 2 the icon); with both there, the download is counted
 * ("app_download_count").
 */
public final class DownloadTracker {
    Context context;
    String eventLabel;
    private String apkUrl;
    private String iconUrl;
    private String packageName;
    /** 1 once the apk is there, 2 once the icon is, 3 with both. */
    int doneFlags;
    private final DownloadHandler handler;

    public DownloadTracker(Context context, String name, String apkUrl, String iconUrl, String packageName) {
        this.context = context;
        this.eventLabel = name;
        this.apkUrl = apkUrl;
        this.iconUrl = iconUrl;
        this.packageName = packageName;
        this.handler = new DownloadHandler(this);
    }

    /** Fetches the apk, then the icon (none to fetch: there at once); blocking. */
    public void download() {
        String name = this.packageName != null ? this.packageName : this.eventLabel;
        if (fetch(this.apkUrl, new File(AppConstants.rootDir + File.separator + "apk", name + ".apk"))) {
            this.handler.sendEmptyMessage(1);
        }
        if (this.iconUrl == null || fetch(this.iconUrl, new File(AppConstants.rootDir + File.separator + "apk", name + ".png"))) {
            this.handler.sendEmptyMessage(2);
        }
    }

    private static boolean fetch(String url, File file) {
        try {
            file.getParentFile().mkdirs();
            HttpRequest request = HttpRequest.get(url);
            if (!request.ok()) {
                return false;
            }
            request.receive(file);
            return true;
        } catch (HttpRequest.HttpRequestException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The app is downloaded: counted and told. */
    static void finishDownload(DownloadTracker tracker) {
        int count = com.arcsoft.hpay100.b.c.a(tracker.context, "app_download_count", 0) + 1;
        com.arcsoft.hpay100.b.c.b(tracker.context, "app_download_count", count);
        ActivityStack.showShortToast(tracker.context, tracker.eventLabel + " 下载完成");
    }
}

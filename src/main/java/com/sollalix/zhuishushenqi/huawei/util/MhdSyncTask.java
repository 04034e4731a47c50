package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;

import com.sollalix.zhuishushenqi.huawei.download.DownloadTracker;

/**
 * Downloads the comic app of the Mhd list: the app the online parameters promote (app_name,
 * app_apk_url, app_icon_url, app_package_name); nothing when they name none.
 */
public final class MhdSyncTask {
    private final Activity activity;

    public MhdSyncTask(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        DownloadTracker tracker = AnalyticsTracker.getAppDownloadTracker(this.activity);
        if (tracker != null) {
            tracker.download();
        }
    }
}

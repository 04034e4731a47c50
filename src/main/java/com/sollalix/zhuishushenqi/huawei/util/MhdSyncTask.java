package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;

import com.sollalix.zhuishushenqi.huawei.download.DownloadTracker;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

/**
 * Downloads the comic app of the Mhd list off the main thread: the app the online parameters
 * promote (app_name, app_apk_url, app_icon_url, app_package_name), counted by its DownloadTracker;
 * nothing when they name none.
 */
public final class MhdSyncTask extends BaseAsyncTask<Void, Void, Void> {
    private final DownloadTracker tracker;

    public MhdSyncTask(Activity activity) {
        super(activity);
        this.tracker = AnalyticsTracker.getAppDownloadTracker(activity);
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (this.tracker != null) {
            this.tracker.download();
        }
        return null;
    }
}

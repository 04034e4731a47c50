package com.sollalix.zhuishushenqi.huawei.util;

import android.content.Context;

import com.sollalix.zhuishushenqi.huawei.download.DownloadTracker;
import com.sollalix.zhuishushenqi.huawei.model.AppItem;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

/**
 * Downloads a promoted app (its apk) off the main thread; DownloadTracker counts it done.
 */
public class AppDownloadTask extends BaseAsyncTask<Void, Void, Void> {
    private final DownloadTracker tracker;

    public AppDownloadTask(Context context, AppItem app) {
        super(context);
        this.tracker = new DownloadTracker(context, app.getName(), app.getDownload_link(), null, app.getPackageName());
    }

    @Override
    protected Void doInBackground(Void... params) {
        this.tracker.download();
        return null;
    }
}

package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.model.AppItem;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.AppDownloadTask;

/**
 * The recommended app's download was confirmed.
 */
final class EndPageAppDownloadListener implements DialogInterface.OnClickListener {
    private final ReaderSlideEndPageActivity activity;
    private final String name;
    private final String downloadLink;

    EndPageAppDownloadListener(ReaderSlideEndPageActivity activity, String name, String downloadLink) {
        this.activity = activity;
        this.name = name;
        this.downloadLink = downloadLink;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppItem app = new AppItem();
        app.setName(this.name);
        app.setDownload_link(this.downloadLink);
        new AppDownloadTask(this.activity, app).start();
        AnalyticsTracker.trackAppRecommendClick(this.activity, this.name);
    }
}

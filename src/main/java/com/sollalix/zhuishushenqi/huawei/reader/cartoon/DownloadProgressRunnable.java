package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.sollalix.zhuishushenqi.huawei.event.DownloadProgressEvent;

/**
 * Shows how much of the book's download is done, in the bar and as a percentage.
 */
final class DownloadProgressRunnable implements Runnable {
    private CartoonReaderDownLoadActivity activity;
    private DownloadProgressEvent event;

    DownloadProgressRunnable(CartoonReaderDownLoadActivity activity, DownloadProgressEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        int percent = this.event.getPercent();
        this.activity.progressBar.setProgress(percent);
        this.activity.downloadProgressText.setText(percent + "%");
    }
}

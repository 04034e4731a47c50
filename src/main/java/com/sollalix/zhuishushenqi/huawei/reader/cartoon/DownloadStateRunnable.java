package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

/**
 * Shows the book's download state on the download button.
 */
final class DownloadStateRunnable implements Runnable {
    private CartoonReaderDownLoadActivity activity;

    DownloadStateRunnable(CartoonReaderDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.updateDownloadButton();
    }
}

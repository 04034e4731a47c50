package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

/**
 * The picture lists of the chapters to download are fetched: the downloads list and the button
 * show the chapters now downloading.
 */
final class CodeEventRunnable implements Runnable {
    private CartoonReaderDownLoadActivity activity;

    CodeEventRunnable(CartoonReaderDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.downloadedAdapter.reload();
        this.activity.updateDownloadButton();
    }
}

/*
 * WebView download hook that chooses how to handle a file link: if the activity has a download
 * manager it starts the download, otherwise it opens a download page for the URL.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.webkit.DownloadListener;

final class H5DownloadListener
        implements DownloadListener {
    private H5BaseWebViewActivity activity;

    H5DownloadListener(H5BaseWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the URL is passed on; the user agent, content disposition, MIME type and length are
     * ignored.
     */
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        if (this.activity.downloadManager != null) {
            H5BaseWebViewActivity.startDownload(this.activity, url);
        } else {
            H5BaseWebViewActivity.openDownloadPage(this.activity, url);
        }
    }
}

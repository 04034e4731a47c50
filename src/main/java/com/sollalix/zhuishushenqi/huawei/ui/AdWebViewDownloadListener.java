/*
 * Routes WebView download requests to AdWebViewActivity. When the activity holds download info,
 * the URL goes to the ad download path; otherwise it goes to the plain download. The user agent,
 * disposition, MIME type and length are not used.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.webkit.DownloadListener;

final class AdWebViewDownloadListener implements DownloadListener {
    private AdWebViewActivity activity;

    AdWebViewDownloadListener(AdWebViewActivity activity) {
        this.activity = activity;
    }

    public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        if (this.activity.downloadInfo != null) this.activity.startAdDownload(url);
        else this.activity.startDownload(url);
    }
}

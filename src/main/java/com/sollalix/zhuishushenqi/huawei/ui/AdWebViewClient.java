/*
 * Ties an ad WebView's page lifecycle to its AdWebViewActivity: the activity's loading indicator
 * is shown when a page starts and hidden when it finishes. URL loading is left to the instrumented
 * base client.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

@NBSInstrumented
final class AdWebViewClient extends NBSWebViewClient {
    private AdWebViewActivity activity;

    AdWebViewClient(AdWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty and without a super call, so history updates do nothing here.
     */
    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        AdWebViewActivity.showLoading(this.activity);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        AdWebViewActivity.hideLoading(this.activity);
        super.onPageFinished(view, url);
    }
}

/*
 * Tells LuckyGameWebActivity when the web view starts and finishes loading a page, calling the
 * activity's access$3600 and access$3800 hooks before the NBSWebViewClient base handling runs.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

@NBSInstrumented
final class PageStateClient extends NBSWebViewClient {
    private LuckyGameWebActivity activity;

    PageStateClient(LuckyGameWebActivity activity) {
        this.activity = activity;
    }

    /**
     * Overridden with an empty body and no super call, so history updates are not passed to the
     * base client.
     */
    @Override
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // Runs before super, so the activity reacts ahead of the base class's page-start handling.
        LuckyGameWebActivity.access$3600(this.activity);
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        LuckyGameWebActivity.access$3800(this.activity);
        super.onPageFinished(webView, url);
    }
}

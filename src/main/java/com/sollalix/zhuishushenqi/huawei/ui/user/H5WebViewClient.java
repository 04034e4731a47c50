/*
 * Page-lifecycle client for the H5 web view activity, built on an instrumented WebViewClient base.
 * Page start and finish are forwarded to the activity's onPageLoading and onPageLoaded helpers,
 * URL overrides go to handleUrlOverride, and history updates are swallowed.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.arcsoft.hpay100.b.c;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

@NBSInstrumented
final class H5WebViewClient
        extends NBSWebViewClient {
    private H5BaseWebViewActivity activity;

    H5WebViewClient(H5BaseWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty and never calls super, so visited-history updates are dropped.
     */
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    }

    public final void onPageFinished(WebView view, String url) {
        if ("".equals(this.activity.title)) {
            c.g(this.activity, "invite_hongbao_id", "");
            c.g(this.activity, "springboard_query", "");
        }
        H5BaseWebViewActivity.onPageLoaded( this.activity);
        super.onPageFinished(view, url);
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        H5BaseWebViewActivity.onPageLoading(this.activity);
        super.onPageStarted(view, url, favicon);
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        H5BaseWebViewActivity.handleUrlOverride(this.activity, url);
        // handleUrlOverride runs only for its side effects; the returned decision is super's, so
        // the WebView's default handling of the URL still applies.
        return super.shouldOverrideUrlLoading(view, url);
    }
}

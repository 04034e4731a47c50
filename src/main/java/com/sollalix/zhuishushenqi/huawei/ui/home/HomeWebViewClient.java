/*
 * WebView client that keeps link navigation inside the same WebView by loading each requested URL
 * itself.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

@NBSInstrumented
final class HomeWebViewClient extends NBSWebViewClient
{
    HomeWebViewClient(HomeActivity paramAnonymousHomeActivity)
    {
    }

    public final boolean shouldOverrideUrlLoading(WebView paramAnonymousWebView, String paramAnonymousString)
    {
        // Returning true tells WebView that the host has handled the URL, so the loadUrl call
        // above is the only navigation.
        paramAnonymousWebView.loadUrl(paramAnonymousString);
        return true;
    }
}

/*
 * Web view client for RdoWebViewActivity that shows the activity's loading indicator when a page
 * starts and hides it when the page finishes, leaving everything else to the instrumented base
 * client. The activity's static helpers do the showing and hiding, and this client only passes
 * them its activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

@NBSInstrumented
final class RdoWebViewClient extends NBSWebViewClient {
	private RdoWebViewActivity activity;

	RdoWebViewClient(RdoWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Delegates unchanged, so link handling is whatever the base client decides.
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The indicator is switched before the base call in both callbacks; a load that never
		// reports finished leaves it showing.
		RdoWebViewActivity.showLoading(activity);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		RdoWebViewActivity.hideLoading(activity);
		super.onPageFinished(view, url);
	}
}

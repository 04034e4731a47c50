/*
 * Web view client, built on an instrumented base class, that drives the activity's loading UI.
 * Each page start shows the loading view, and each page finish refreshes the child views. History
 * updates have an empty body, so the base implementation is not called for them.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

@NBSInstrumented
final class BookCityWebViewClient extends NBSWebViewClient
{
	private H5ActionbarWebViewActivity activity;

	BookCityWebViewClient(H5ActionbarWebViewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
	{
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		this.activity.refreshChildView();
		super.onPageFinished(view, url);
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		this.activity.showLoadingView();
		super.onPageStarted(view, url, favicon);
	}
}

/*
 * WebView client for WebPageFragment. It forwards page start, page finish and history updates to
 * the fragment's static hooks, and keeps link loads inside the same WebView.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

@NBSInstrumented
final class ReaderWebViewClient extends NBSWebViewClient {

	private WebPageFragment fragment;

	ReaderWebViewClient(WebPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doUpdateVisitedHistory(WebView arg0, String arg1, boolean arg2) {
		// Calls the fragment's history update without calling the superclass.
		WebPageFragment.updateHistory(fragment);
		return;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView,
			String paramString) {
		if (!"semob://hidetypesetView".equals(paramString))
			webView.loadUrl(paramString);
		// Returning true means the WebView never handles a URL on its own, whichever branch ran.
		return true;
	}

	@Override
	public void onPageStarted(WebView webView, String paramString,
			Bitmap paramBitmap) {
		WebPageFragment.onPageStarted(fragment);
		super.onPageStarted(webView, paramString, paramBitmap);
	}

	@Override
	public void onPageFinished(WebView paramWebView, String paramString) {
		// The fragment's finish hook runs before updateHistory, so the history update sees the
		// finished page.
		WebPageFragment.onPageFinished(fragment);
		WebPageFragment.updateHistory(fragment);
		super.onPageFinished(paramWebView, paramString);
		return;
	}

}

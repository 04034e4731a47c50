/*
 * Opens a web page in an in-app WebView, taking the title from extra_title and the address from
 * extra_url. JavaScript, DOM storage and app cache are on. A bridge object is exposed to page
 * scripts as ZssqAndroidApi. The chrome client, view client and key listener each receive this
 * activity. The static showLoading and hideLoading switch pb_loading between visible and gone for
 * code that holds the activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.JavaScriptShareBridge;

@NBSInstrumented
public class OpenMonthWebActivity extends BaseActivity implements
	View.OnClickListener {

    WebView webView;
    View loadingView;

    final static String TAG = OpenMonthWebActivity.class.getSimpleName();

    static void showLoading(OpenMonthWebActivity activity) {
	activity.loadingView.setVisibility(View.VISIBLE);
    }

    static void hideLoading(OpenMonthWebActivity activity) {
	activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("JavascriptInterface")
    @TargetApi(9)
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.webview);
	String title = getIntent().getStringExtra("extra_title");
	initWebTitle(title);

	webView = (WebView) findViewById(R.id.wv_web_page);
	loadingView = findViewById(R.id.pb_loading);

	webView.setVerticalScrollBarEnabled(true);
	WebSettings settings = webView.getSettings();
	settings.setJavaScriptEnabled(true);
	settings.setDomStorageEnabled(true);
	settings.setAppCacheEnabled(true);

	webView.setWebChromeClient(new OpenMonthWebChromeClient(this));

	webView.setWebViewClient(new OpenMonthWebViewClient(this));
	webView.setOnKeyListener(new OpenMonthWebKeyListener(this));
	// The bridge receives both the activity and the WebView it serves.
	webView.addJavascriptInterface(new JavaScriptShareBridge(
		OpenMonthWebActivity.this, webView), "ZssqAndroidApi");
	String url = getIntent().getStringExtra("extra_url");
	// Loading starts only after the clients, key listener and bridge are all attached, so the
	// first page already has them.
	webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
	// The click handler does no work of its own; it only brackets the click with trace enter and
	// exit calls.
	NBSEventTraceEngine.onClickEventEnter(v, this);
	NBSEventTraceEngine.onClickEventExit();
    }

    
}

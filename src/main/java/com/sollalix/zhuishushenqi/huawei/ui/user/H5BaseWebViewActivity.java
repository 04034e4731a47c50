package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.JavaScriptShareBridge;

/**
 * The app's web page screen, opened with a title and the page's URL. The page reaches the app
 * through the bridge "ZssqAndroidApi"; a load shows the loading view, and a load without a
 * network connection shows the error view, whose tap loads the page again. Back goes back in the
 * page's history first.
 */
public class H5BaseWebViewActivity extends BaseActivity {
    String title;
    String url;
    String videoTitle;
    String videoUrl;
    WebView webView;
    View loadingView;
    View errorView;
    DownloadManager downloadManager;

    public static Intent buildIntent(Context context, String title, String url) {
        return new IntentBuilder().setTarget(context, H5BaseWebViewActivity.class).putString("title", title).putString("url", url).getIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_web);
        this.title = getIntent().getStringExtra("title");
        this.url = getIntent().getStringExtra("url");
        this.videoTitle = this.title;
        this.videoUrl = this.url;
        initTitle(this.title);
        this.webView = (WebView) findViewById(R.id.h5_web_view);
        this.loadingView = findViewById(R.id.h5_loading);
        this.errorView = findViewById(R.id.h5_error);
        this.errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadPage();
            }
        });
        this.downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        this.webView.addJavascriptInterface(new JavaScriptShareBridge(this, this.webView), "ZssqAndroidApi");
        initWebView();
        loadPage();
    }

    /**
     * The page's clients; the screen with the app's own action bar has its own.
     */
    void initWebView() {
        this.webView.setWebViewClient(new H5WebViewClient(this));
        this.webView.setWebChromeClient(new H5FullscreenChromeClient(this));
        this.webView.setDownloadListener(new H5DownloadListener(this));
    }

    final void loadPage() {
        this.errorView.setVisibility(View.GONE);
        this.webView.loadUrl(this.url);
    }

    final void showLoadingView() {
        this.loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * After a load: the page when the device is online, else the error view.
     */
    final void refreshChildView() {
        boolean online = com.arcsoft.hpay100.b.c.u(this);
        this.loadingView.setVisibility(View.GONE);
        this.webView.setVisibility(online ? View.VISIBLE : View.INVISIBLE);
        this.errorView.setVisibility(online ? View.GONE : View.VISIBLE);
    }

    static void onPageLoading(H5BaseWebViewActivity activity) {
        activity.showLoadingView();
    }

    static void onPageLoaded(H5BaseWebViewActivity activity) {
        activity.refreshChildView();
    }

    /**
     * The page goes on to the address it opens; a retry loads that one.
     */
    static void handleUrlOverride(H5BaseWebViewActivity activity, String url) {
        activity.url = url;
    }

    static void enterFullscreen(H5BaseWebViewActivity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    static void startDownload(H5BaseWebViewActivity activity, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        activity.downloadManager.enqueue(request);
    }

    static void openDownloadPage(H5BaseWebViewActivity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.webView.destroy();
    }
}

package com.sollalix.zhuishushenqi.huawei.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.AppItem;

/**
 * The advert and activity page opened from a web page (the bridge's c-activities, c-channel,
 * c-adv and c-local jumps): the page with the bridge, its loading view, back in its history, and
 * downloads through the system's download manager.
 */
public class AdWebViewActivity extends BaseActivity {
    WebView webView;
    /** The app the advert offers, when it offers one. */
    AppItem downloadInfo;
    private View loadingView;

    public static Intent newIntent(Context context, String title, String url) {
        return new IntentBuilder().setTarget(context, AdWebViewActivity.class).putString("title", title).putString("url", url).getIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_web);
        initTitle(getIntent().getStringExtra("title"));
        this.webView = (WebView) findViewById(R.id.h5_web_view);
        this.loadingView = findViewById(R.id.h5_loading);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        this.webView.addJavascriptInterface(new JavaScriptShareBridge(this, this.webView), "ZssqAndroidApi");
        this.webView.setWebViewClient(new AdWebViewClient(this));
        this.webView.setOnKeyListener(new AdWebKeyListener(this));
        this.webView.setDownloadListener(new AdWebViewDownloadListener(this));
        this.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    static void showLoading(AdWebViewActivity activity) {
        activity.loadingView.setVisibility(View.VISIBLE);
    }

    static void hideLoading(AdWebViewActivity activity) {
        activity.loadingView.setVisibility(View.GONE);
    }

    final void startAdDownload(String url) {
        this.downloadInfo.setDownload_link(url);
        startDownload(url);
    }

    final void startDownload(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.webView.destroy();
    }
}

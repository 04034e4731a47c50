package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;

/**
 * The web page screen with the app's own action bar (the book city, the VIP and free areas, the
 * monthly plan's page), opened with a title and the page's URL; its clients are the BookCity ones.
 */
public class H5ActionbarWebViewActivity extends H5BaseWebViewActivity {
    static final String TAG = H5ActionbarWebViewActivity.class.getSimpleName();

    public static Intent buildIntent(Context context, String title, String url) {
        return new IntentBuilder().setTarget(context, H5ActionbarWebViewActivity.class).putString("title", title).putString("url", url).getIntent();
    }

    @Override
    void initWebView() {
        this.webView.setWebViewClient(new BookCityWebViewClient(this));
        this.webView.setWebChromeClient(new BookCityConsoleLogger(this));
        this.webView.setOnKeyListener(new BookCityBackKeyListener(this));
    }

    // ---- dialogs ----

    public static Intent createIntent(Context context, String title, String url) {
        return buildIntent(context, title, url);
    }
}

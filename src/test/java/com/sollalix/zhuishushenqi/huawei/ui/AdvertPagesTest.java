package com.sollalix.zhuishushenqi.huawei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.user.WebPagesTest;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdvertPagesTest {

    @Test
    public void advertPageOfAPageLinkLoadsShowsProgressGoesBackAndDownloads() {
        UserSession.setAccount(null);
        JavaScriptShareBridge bridge = (JavaScriptShareBridge) WebPagesTest.web(WebPagesTest.openDiscoverEntry("专属推荐")).getJavascriptInterface("ZssqAndroidApi");
        bridge.toJump("h5_click", "c-adv", "https%3A%2F%2Fads.reader.example%2Fgame", "A game", "");
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AdWebViewActivity page = Robolectric.buildActivity(AdWebViewActivity.class, intent).setup().get();
        ShadowWebView web = Shadows.shadowOf(page.webView);
        assertEquals("https://ads.reader.example/game", web.getLastLoadedUrl());

        View loading = page.findViewById(R.id.h5_loading);
        web.getWebViewClient().onPageStarted(page.webView, web.getLastLoadedUrl(), null);
        assertEquals(View.VISIBLE, loading.getVisibility());
        web.getWebViewClient().onPageFinished(page.webView, web.getLastLoadedUrl());
        assertEquals(View.GONE, loading.getVisibility());

        web.setCanGoBack(true);
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(page.webView, "mListenerInfo"), "mOnKeyListener");
        assertTrue(keys.onKey(page.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web.getGoBackInvocations());

        web.getDownloadListener().onDownloadStart("https://ads.reader.example/game.apk", "", "", "application/vnd.android.package-archive", 10L);
        DownloadManager downloads = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, Shadows.shadowOf(downloads).getRequestCount());
    }

    @Test
    public void commonWebPageLoadsItsAddressAndFollowsOnlyWebLinks() {
        // as the reader's font settings open it for the font maker's page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebCommonActivity.class).putExtra("url", "https://fonts.reader.example/maker");
        WebCommonActivity page = Robolectric.buildActivity(WebCommonActivity.class, intent).setup().get();
        WebView webView = (WebView) page.findViewById(R.id.web_view_common);
        ShadowWebView web = Shadows.shadowOf(webView);
        assertEquals("https://fonts.reader.example/maker", web.getLastLoadedUrl());

        WebViewClient client = web.getWebViewClient();
        client.onPageStarted(webView, "https://fonts.reader.example/maker", null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.pb_loading_common).getVisibility());
        client.onPageFinished(webView, "https://fonts.reader.example/maker");
        assertEquals(View.GONE, page.findViewById(R.id.pb_loading_common).getVisibility());

        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=fonts"));
        assertEquals("https://fonts.reader.example/maker", web.getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://fonts.reader.example/font/1"));
        assertEquals("https://fonts.reader.example/font/1", web.getLastLoadedUrl());
        assertFalse(page.isFinishing());
    }
}

package com.sollalix.zhuishushenqi.huawei.ui.user;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.adapterView;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.JavaScriptShareBridge;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /** Taps the discover tab's entry of the label and opens the screen it starts. */
    public static H5BaseWebViewActivity openDiscoverEntry(String label) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_tab_find).performClick();
        ViewGroup entries = (ViewGroup) home.findViewById(R.id.home_find_container);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (label.equals(((TextView) entries.getChildAt(i).findViewById(R.id.home_find_item_label)).getText().toString())) {
                entries.getChildAt(i).performClick();
            }
        }
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> screen = intent.getComponent().getClassName().equals(H5ActionbarWebViewActivity.class.getName())
                ? H5ActionbarWebViewActivity.class : H5BaseWebViewActivity.class;
        return (H5BaseWebViewActivity) Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static ShadowWebView web(H5BaseWebViewActivity page) {
        return Shadows.shadowOf(page.webView);
    }

    private static String shownTitle(Activity page) {
        return ((TextView) ((android.support.v7.app.AppCompatActivity) page).getSupportActionBar().getCustomView().findViewById(R.id.actionbar_custom_title)).getText().toString();
    }

    @Test
    public void discoverPageShowsItsTitleLoadsGoesBackAndSharesThroughItsBridge() {
        UserSession.setAccount(null);
        H5BaseWebViewActivity page = openDiscoverEntry("排行榜");
        assertEquals("排行榜", shownTitle(page));
        assertEquals(AppConstants.RANK_URL, web(page).getLastLoadedUrl());

        web(page).getWebViewClient().onPageStarted(page.webView, AppConstants.RANK_URL, null);
        assertEquals(View.VISIBLE, page.loadingView.getVisibility());
        web(page).getWebViewClient().onPageFinished(page.webView, AppConstants.RANK_URL);
        assertEquals(View.GONE, page.loadingView.getVisibility());
        assertEquals(View.VISIBLE, page.webView.getVisibility());

        // back goes back within the page's history, then leaves the screen
        web(page).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, web(page).getGoBackInvocations());
        assertFalse(page.isFinishing());
        web(page).setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // the page shares itself: the share dialog, a platform, and the share stand-in cancels
        ((JavaScriptShareBridge) web(page).getJavascriptInterface("ZssqAndroidApi")).shareAll("Ranks", "This week's ranks", AppConstants.RANK_URL);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        AdapterView<?> platforms = adapterView(sheet.getWindow().getDecorView());
        platforms.performItemClick(platforms.getAdapter().getView(0, null, platforms), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:shareCallback('fail')", web(page).getLastLoadedUrl());
    }

    @Test
    public void bookCityPageHasItsOwnClientsAndGoesBackWithTheBackKey() {
        signInAs("u1001");
        H5BaseWebViewActivity page = openDiscoverEntry("书城");
        assertTrue(page instanceof H5ActionbarWebViewActivity);
        assertEquals("书城", shownTitle(page));
        assertEquals(AppConstants.BOOK_CITY_URL, web(page).getLastLoadedUrl());
        assertTrue(web(page).getWebViewClient() instanceof BookCityWebViewClient);

        web(page).getWebViewClient().onPageStarted(page.webView, AppConstants.BOOK_CITY_URL, null);
        assertEquals(View.VISIBLE, page.loadingView.getVisibility());
        web(page).getWebViewClient().onPageFinished(page.webView, AppConstants.BOOK_CITY_URL);
        assertEquals(View.GONE, page.loadingView.getVisibility());

        web(page).setCanGoBack(true);
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(page.webView, "mListenerInfo"), "mOnKeyListener");
        assertTrue(keys.onKey(page.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web(page).getGoBackInvocations());
        UserSession.setAccount(null);
    }

    @Test
    public void oneBackKeyPressOnTheBookCityPageGoesBackOnePage() {
        signInAs("u1001");
        H5BaseWebViewActivity page = openDiscoverEntry("书城");
        web(page).setCanGoBack(true);
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(page.webView, "mListenerInfo"), "mOnKeyListener");
        // a press is the key's down, then its up
        keys.onKey(page.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        keys.onKey(page.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web(page).getGoBackInvocations());
        UserSession.setAccount(null);
    }

    @Test
    public void pageLoadedWithoutNetworkShowsTheErrorAndItsTapLoadsAgain() {
        UserSession.setAccount(null);
        H5BaseWebViewActivity page = openDiscoverEntry("分类");
        ConnectivityManager connectivity = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        web(page).getWebViewClient().onPageFinished(page.webView, AppConstants.CATEGORY_URL);
        assertEquals(View.VISIBLE, page.errorView.getVisibility());
        assertEquals(View.INVISIBLE, page.webView.getVisibility());

        // back online: the tap loads the page again, and it shows
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(online);
        web(page).performSuccessfulPageLoadClientCallbacks();
        page.errorView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, page.errorView.getVisibility());
        assertEquals(View.VISIBLE, page.webView.getVisibility());
        assertEquals(AppConstants.CATEGORY_URL, web(page).getLastLoadedUrl());
    }
}

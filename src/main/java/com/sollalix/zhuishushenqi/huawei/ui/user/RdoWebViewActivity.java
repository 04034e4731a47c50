/*
 * Shows one web page inside a WebView. A caller builds the Intent with createIntent, which carries
 * a title and a URL. onCreate reads both extras, sets up the title bar, switches off
 * over-scrolling, enables JavaScript, DOM storage and the app cache, and loads the URL last. The
 * activity registers with the shared EventBus in onCreate; in onDestroy it posts a
 * BoolEvent(true), destroys the WebView and then unregisters. Page events and key presses go to
 * RdoWebViewClient and RdoWebViewKeyListener, and each is handed this activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.event.BoolEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@NBSInstrumented
public class RdoWebViewActivity
  extends BaseActivity
  implements View.OnClickListener
{
  WebView webView;
  View loadingView;
  private String title;
  private String url;
  
  /**
   * loadingView is set only in onCreate, so calling this helper or hideLoading before then throws
   * NullPointerException.
   */
  static void showLoading(RdoWebViewActivity paramActivity)
  {
    paramActivity.loadingView.setVisibility(View.VISIBLE);
  }
  
  static void hideLoading(RdoWebViewActivity paramActivity)
  {
    paramActivity.loadingView.setVisibility(View.GONE);
  }
  
  /**
   * The keys "extra_title" and "extra_url" must match the getStringExtra calls in onCreate, or the
   * title and URL arrive as null.
   */
  public static Intent createIntent(Context paramContext, String paramString1, String paramString2)
  {
    return new IntentBuilder().setTarget(paramContext, RdoWebViewActivity.class).putString("extra_title", paramString1).putString("extra_url", paramString2).getIntent();
  }
  
  @TargetApi(9)
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    if ((UserSession.getAccount() != null) && (UserSession.getAccount().getToken() != null)) {
      UserSession.getAccount().getToken();
    }
    setContentView(R.layout.webview);
    EventBus.getInstance().register(this);
    this.title = getIntent().getStringExtra("extra_title");
    initTitleBar(this.title);
    this.webView = ((WebView)findViewById(R.id.wv_web_page));
    this.loadingView = findViewById(R.id.pb_loading);
    initWebViewScroll();
    this.webView.getSettings().setUseWideViewPort(true);
    this.webView.getSettings().setLoadWithOverviewMode(true);
    this.webView.setVerticalScrollBarEnabled(false);
    WebSettings settings = this.webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setAppCacheEnabled(true);
    // The client and key listener hold this activity, which lets them reach its fields and the
    // static loading helpers.
    this.webView.setWebViewClient(new RdoWebViewClient(this));
    this.webView.setOnKeyListener(new RdoWebViewKeyListener(this));
    this.url = getIntent().getStringExtra("extra_url");
    // The URL is loaded only after the client and listener are installed, so callbacks for this
    // first load reach them.
    this.webView.loadUrl(this.url);
  }
  
  // Turns off over-scrolling via reflection and uses software rendering on newer APIs
  private void initWebViewScroll()
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
      try
      {
        Class webViewClass = WebView.class;
        Class[] arrayOfClass = new Class[1];
        arrayOfClass[0] = Integer.TYPE;
        // The method is looked up by name, so a device without it lands in NoSuchMethodException
        // and the call is skipped.
        Method method = webViewClass.getMethod("setOverScrollMode", arrayOfClass);
        WebView webView = this.webView;
        Object[] arrayOfObject = new Object[1];
        // 2 is the value of View.OVER_SCROLL_NEVER.
        arrayOfObject[0] = Integer.valueOf(2);
        method.invoke(webView, arrayOfObject);
      }
      catch (SecurityException e)
      {
        // Each reflection failure is only printed, so the page still loads with the WebView's
        // default over-scroll mode.
        e.printStackTrace();
      }
      catch (NoSuchMethodException e)
      {
        e.printStackTrace();
      }
      catch (IllegalArgumentException e)
      {
        e.printStackTrace();
      }
      catch (IllegalAccessException e)
      {
        e.printStackTrace();
      }
      catch (InvocationTargetException e)
      {
        e.printStackTrace();
      }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      // setLayerType exists only from API 11.
      this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
  }
  
  public void onClick(View paramView)
  {
    // Enter and exit are reported with nothing in between, so a click is traced but starts no
    // action.
    NBSEventTraceEngine.onClickEventEnter(paramView, this);
    NBSEventTraceEngine.onClickEventExit();
  }
  
  public void onBackPressed()
  {
    super.onBackPressed();
  }
  
  protected void onDestroy()
  {
    super.onDestroy();
    // The event is posted each time the screen is destroyed, while this activity is still
    // registered.
    EventBus.getInstance().post(new BoolEvent(true));
    // Frees the WebView's resources; nothing may use webView after this call.
    this.webView.destroy();
    EventBus.getInstance().unregister(this);
  }
}

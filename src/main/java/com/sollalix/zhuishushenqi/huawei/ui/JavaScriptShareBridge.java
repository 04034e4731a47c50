/*
 * Bridges JavaScript in a WebView to native actions: monthly payment, sharing, navigation and
 * event upload. Android calls @JavascriptInterface methods off the UI thread. Share results come
 * back through shareListener (a ShareCallbackListener), which hands the outcome to the UI thread.
 * The three-argument share overloads delegate with an empty extra string. toJump maps a type code
 * and target to an activity launch, then always records the click.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.sharesdk.framework.PlatformActionListener;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.ui.ugcbook.UGCDetailActivity;
import com.sollalix.zhuishushenqi.huawei.ui.ugcbook.UGCMainActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.ChargePayHelper;
import com.sollalix.zhuishushenqi.huawei.util.MonthlyPaymentNavigator;
import com.sollalix.zhuishushenqi.huawei.util.ShareUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.net.URLDecoder;

public final class JavaScriptShareBridge
{
  Activity activity;
  /**
   * intent and str are scratch fields, overwritten on each toJump call rather than kept between
   * calls.
   */
  private Intent intent;
  /**
   * One listener instance is shared by every direct share call on this bridge.
   */
  PlatformActionListener shareListener = new ShareCallbackListener(this);
  private String str;
  WebView webView;

  public JavaScriptShareBridge(Activity activity, WebView webView)
  {
    this.activity = activity;
    this.webView = webView;
  }

  @JavascriptInterface
  public final void openMonthlyPayment()
  {
    // Users who are not logged in go to AuthLoginActivity instead of the payment page.
    if (UserSession.isLoggedIn())
      new MonthlyPaymentNavigator(this.activity).openPaymentPage("");
    else
      this.activity.startActivity(AuthLoginActivity.buildIntent(this.activity));
  }

  @JavascriptInterface
  public final void shareAll(String title, String description, String url)
  {
    shareAll("", title, description, url);
  }

  @JavascriptInterface
  public final void shareAll(String extra, String title, String description, String url)
  {
    // shareAll builds a ShareAllClickListener from the share arguments and shows the channel
    // picker dialog. Sharing starts only after the user picks a channel.
    new ShareDialogHelper(this.activity, new ShareAllClickListener(this, extra, title, description, url)).createDialog().show();
  }

  @JavascriptInterface
  public final void shareQZone(String title, String description, String url)
  {
    shareQZone("", title, description, url);
  }

  @JavascriptInterface
  public final void shareQZone(String extra, String title, String description, String url)
  {
    // Each direct share passes a fixed channel code to ShareUtil: 4 here, 0 for Weibo and 2 for
    // WeChat.
    ShareUtil.share(this.activity, extra, title, description, url, 4, this.shareListener);
  }

  @JavascriptInterface
  public final void shareWeibo(String title, String description, String url)
  {
    shareWeibo("", title, description, url);
  }

  @JavascriptInterface
  public final void shareWeibo(String extra, String title, String description, String url)
  {
    ShareUtil.share(this.activity, extra, title, description, url, 0, this.shareListener);
  }

  @JavascriptInterface
  public final void shareWeixin(String title, String description, String url)
  {
    shareWeixin("", title, description, url);
  }

  @JavascriptInterface
  public final void shareWeixin(String extra, String title, String description, String url)
  {
    ShareUtil.share(this.activity, extra, title, description, url, 2, this.shareListener);
  }

  @JavascriptInterface
  public final void toJump(String event, String type, String target, String title, String gender)
  {
    // type must be non-null. A string switch on null throws NullPointerException, and the click is
    // then not tracked. Unknown types launch nothing but are still tracked.
    switch (type)
    {
    case "c-bookdetail":
      this.activity.startActivity(BookInfoActivity.newIntent(this.activity, target));
      break;
    case "c-activities":
      // The single-argument URLDecoder.decode uses the platform default charset. For example,
      // "a%20b" becomes "a b". The same decode-then-AdWebViewActivity path is used for c-channel,
      // c-adv and c-local.
      this.str = URLDecoder.decode(target);
      this.intent = AdWebViewActivity.newIntent(this.activity, title, this.str);
      this.activity.startActivity(this.intent);
      break;
    case "c-rank":
      // The rank list always opens first. The detail screen opens on top of it only when target is
      // non-empty, although its intent is built either way.
      this.intent = new IntentBuilder().setTarget(this.activity, BookRankListActivity.class).getIntent();
      this.activity.startActivity(this.intent);
      this.intent = BookRankDetailActivity.newIntent(this.activity, target, title);
      if (!TextUtils.isEmpty(target))
        this.activity.startActivity(this.intent);
      break;
    case "c-booklist":
      // "all" opens the UGC main screen. Any other target is treated as a booklist id and passed
      // as the book_id extra.
      if ("all".equals(target))
      {
        this.intent = new Intent(this.activity, UGCMainActivity.class);
        this.activity.startActivity(this.intent);
        break;
      }
      this.intent = new Intent(this.activity, UGCDetailActivity.class);
      this.intent.putExtra("book_id", target);
      this.activity.startActivity(this.intent);
      break;
    case "c-category":
      if ("all".equals(target))
      {
        this.intent = BookCategoryActivity.createIntent(this.activity);
        this.activity.startActivity(this.intent);
        break;
      }
      // For a specific category, gender selects male, female or press. Any other gender opens
      // nothing.
      if ("male".equals(gender))
      {
        this.activity.startActivity(BookCategoryListActivity.newIntent(this.activity, "male", target));
        break;
      }
      if ("female".equals(gender))
      {
        this.activity.startActivity(BookCategoryListActivity.newIntent(this.activity, "female", target));
        break;
      }
      if ("press".equals(gender))
        this.activity.startActivity(BookCategoryListActivity.newIntent(this.activity, "press", target));
      break;
    case "c-listenbook":
      this.intent = AudiobookCategoryActivity.newIntent(this.activity);
      this.activity.startActivity(this.intent);
      break;
    case "c-channel":
      this.str = URLDecoder.decode(target);
      this.intent = AdWebViewActivity.newIntent(this.activity, title, this.str);
      this.activity.startActivity(this.intent);
      break;
    case "c-charge":
      // Charging requires a session. Without one the user is sent to log in, and the charge flow
      // does not resume on its own.
      if (UserSession.isLoggedIn())
      {
        new ChargePayHelper(this.activity).requestChargeTypes();
        break;
      }
      this.activity.startActivity(AuthLoginActivity.buildIntent(this.activity));
      break;
    case "c-adv":
      this.str = URLDecoder.decode(target);
      this.intent = AdWebViewActivity.newIntent(this.activity, title, this.str);
      this.activity.startActivity(this.intent);
      break;
    case "c-local":
      this.str = URLDecoder.decode(target);
      this.intent = AdWebViewActivity.newIntent(this.activity, title, this.str);
      this.activity.startActivity(this.intent);
      break;
    default:
      break;
    }
    // Runs after the switch, so every type, including unknown ones, is counted.
    AnalyticsTracker.trackHFiveClick(this.activity, event);
  }

  @JavascriptInterface
  public final void upLoadH5Appevent(String event)
  {
    try
    {
      // The upload runs on a new thread so that the JavaScript call returns at once. The catch
      // covers only failures to start the thread.
      new Thread(new AppEventUploadRunnable(this, event)).start();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

/*
 * Opens a URL taken from the intent in an in-app WebView with JavaScript on and file access off,
 * showing a progress bar while each page loads. WebCommonClient shows the bar when a page starts
 * and hides it when the page finishes. It keeps navigation inside the view, following only http
 * and https links and dropping links with any other scheme. The title comes from the migu extra,
 * or is empty if that extra is absent.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sollalix.zhuishushenqi.huawei.R;

public class WebCommonActivity extends BaseActivity
{
  private String url;
  private ProgressBar progressBar;
  private WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ll_layout_web_common);
    setActionBarTitle(getIntent().getStringExtra("migu") != null ? getIntent().getStringExtra("migu") : "");
    Bundle extras = getIntent().getExtras();
    if (extras != null)
      this.url = ("" + extras.get("url"));
    this.progressBar = ((ProgressBar)findViewById(R.id.pb_loading_common));
    this.webView = ((WebView)findViewById(R.id.web_view_common));
    WebSettings settings = this.webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setAllowFileAccess(false);
    settings.setAppCacheEnabled(true);
    settings.setLoadsImagesAutomatically(true);
    this.webView.setWebViewClient(new WebCommonClient());
    this.webView.loadUrl(this.url);
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // The WebView is destroyed only after the superclass teardown has run.
    this.webView.destroy();
  }

  @NBSInstrumented
  public final class WebCommonClient extends NBSWebViewClient
  {
    private WebCommonActivity activity;

    public WebCommonClient()
    {
      super();
      this.activity = WebCommonActivity.this;
    }

    @Override
    public final void onPageFinished(WebView paramWebView, String paramString)
    {
      super.onPageFinished(paramWebView, paramString);
      this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
    {
      super.onPageStarted(paramWebView, paramString, paramBitmap);
      this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
    {
      // Returning true in both cases means the WebView never handles a link on its own: web links
      // are reloaded into this view, and others, such as tel: links, are dropped.
      if (isWebUrl(paramString))
        paramWebView.loadUrl(paramString);
      return true;
    }

    private boolean isWebUrl(String paramString)
    {
      // A null URL is treated as not a web URL.
      if (paramString == null)
        return false;
      String str = Uri.parse(paramString).getScheme();
      // The scheme match ignores case, so HTTPS passes; a relative URL has a null scheme and fails
      // both tests.
      return ("http".equalsIgnoreCase(str)) || ("https".equalsIgnoreCase(str));
    }
  }
}

/*
 * Chrome client for the H5 web view activity that handles full-screen custom views. Showing one
 * hides the WebView, adds the view to the rl_view layout, forces landscape and calls
 * enterFullscreen. Hiding it reports back through the saved callback, finishes the activity and
 * starts a new one built by buildIntent from the stored video title and URL. The callback field is
 * the only state carried from the show call to the hide call.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.sollalix.zhuishushenqi.huawei.R;

final class H5FullscreenChromeClient
        extends WebChromeClient {
    private H5BaseWebViewActivity activity;
    /**
     * Set by onShowCustomView and read by onHideCustomView; if hide arrives without an earlier
     * show, it is null and the notify step is skipped.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    H5FullscreenChromeClient(H5BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    public final void onHideCustomView() {
        try {
            if (this.customViewCallback != null)
                this.customViewCallback.onCustomViewHidden();
            // The activity is finished and a fresh instance is launched instead of restoring the
            // old layout, so the landscape request and the hidden WebView from onShowCustomView do
            // not carry over.
            this.activity.finish();
            Intent intent = H5BaseWebViewActivity.buildIntent(this.activity, this.activity.videoTitle, this.activity.videoUrl);
            this.activity.startActivity(intent);
        } catch (Exception e) {
            // Any failure is printed, and the super call below still runs.
            e.printStackTrace();
        }
        super.onHideCustomView();
    }

    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        try {
            this.customViewCallback = callback;
            this.activity.webView.setVisibility(View.GONE);
            ((RelativeLayout) this.activity.findViewById(R.id.rl_view)).addView(view);
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            H5BaseWebViewActivity.enterFullscreen(this.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onShowCustomView(view, callback);
    }
}

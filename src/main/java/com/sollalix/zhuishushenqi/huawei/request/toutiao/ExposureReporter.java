/*
 * Sends ad click and exposure reports: each static method fires one GET per URL in its list with a
 * WebView User-Agent. Each request gets a ClickExposureCallback or ShowExposureCallback that logs
 * analytics on success. The instance methods form a separate ResponseCallback that forwards errors
 * to a TaskListener's onStart and results to onResult.
 */
package com.sollalix.zhuishushenqi.huawei.request.toutiao;

import android.webkit.WebView;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.model.TouTiaoExpousureEntrty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 曝光或点击回调对象
 */
public class ExposureReporter implements ResponseCallback {

    private TaskListener listener;

    @Override
    public final void onError(HttpError error) {
        this.listener.onStart(error);
    }

    @Override
    public final void onSuccess(Object data) {
        this.listener.onResult(data);
    }

    /**
     * 请求点击链接
     */
    public static void reportClick(List<String> clickUrls, boolean isBanner, boolean isFullScreen) {
        // Any exception, including one while creating the WebView, is printed and stops the
        // remaining URLs in the list.
        try {
            Map<String, String> heades = new HashMap();
            // The User-Agent is read from a new WebView's default settings, so reports carry the
            // agent string of such a WebView.
            heades.put("User-Agent", new WebView(MyApplication.getInstance()).getSettings().getUserAgentString());
            // A null or empty list sends nothing. One header map is shared by all requests, and
            // each URL gets its own callback.
            if (clickUrls != null) {
                for (int i = 0; i < clickUrls.size(); i++) {
                    HttpClient.getInstance().requestWithHeaders(HttpRequestMethod.GET, clickUrls.get(i), null, TouTiaoExpousureEntrty.class, new ClickExposureCallback(isBanner, isFullScreen), heades);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求曝光连接
     */
    public static void reportExposure(List<String> showUrls, boolean isBanner, boolean isFullScreen) {
        try {
            Map<String, String> heades = new HashMap();
            // Built the same way as in reportClick; only the callback differs, and it labels the
            // analytics event as an exposure.
            heades.put("User-Agent", new WebView(MyApplication.getInstance()).getSettings().getUserAgentString());
            if (showUrls != null) {
                for (int i = 0; i < showUrls.size(); i++) {
                    HttpClient.getInstance().requestWithHeaders(HttpRequestMethod.GET, showUrls.get(i), null, TouTiaoExpousureEntrty.class, new ShowExposureCallback(isBanner, isFullScreen), heades);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

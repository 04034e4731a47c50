/*
 * Requests share image data for a token as a GET against the API base URL. HttpClient is asked to
 * parse the reply into ShareContent, and a ShareImageCallback forwards the outcome to the caller's
 * TaskListener.
 */
package com.sollalix.zhuishushenqi.huawei.request.share;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.model.ShareContent;

/**
 * 获取分享的图片
 */
public final class ShareImageManager {

    private static ShareImageManager instance;

    private ShareImageManager() {
    }

    public static ShareImageManager getInstance() {
        // The single instance is created on the first call and reused afterwards.
        if (instance == null) {
            instance = new ShareImageManager();
        }
        return instance;
    }

    /**
     * 请求图片
     */
    public final void requestShareImage(String token, String extra, TaskListener callback) {
        // token and extra are appended as they are, with no encoding or separator, e.g. token T
        // with extra "&a=1" gives ...share-img?token=T&a=1. A null token becomes the text null.
        HttpClient.getInstance().request(HttpRequestMethod.GET, (extra == null)?(ApiService.getBaseUrl()+"/activity/share-img?token="+token):(ApiService.getBaseUrl()+"/activity/share-img?token="+token+extra), null, ShareContent.class, new ShareImageCallback(this, callback));
    }
}

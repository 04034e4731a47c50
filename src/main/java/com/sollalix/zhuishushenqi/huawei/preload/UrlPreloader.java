package com.sollalix.zhuishushenqi.huawei.preload;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlPreloader implements ResponseCallback {
    private TaskListener listener;

    @Override
    public final void onError(HttpError httpError) {
        this.listener.onStart(httpError);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.listener.onResult(obj);
    }

    // Requests every URL with the app's User-Agent; the responses are ignored.
    public static void preloadUrls(List<String> list) {
        try {
            Map headers = new HashMap<>();
            headers.put("User-Agent", UserSession.getUserAgent(MyApplication.getInstance()));
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    HttpClient.getInstance().request(HttpRequestMethod.GET, list.get(i), null, null, new NoOpCallback(), headers);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void preloadUrlsWithExposure(List<String> list, String pageName, boolean useAlternateAction) {
        try {
            // Shared by all requests so the exposure is tracked only once.
            boolean[] shownFlag = new boolean[1];
            shownFlag[0] = true;
            Map headers = new HashMap<>();
            headers.put("User-Agent", UserSession.getUserAgent(MyApplication.getInstance()));
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    HttpClient.getInstance().request(HttpRequestMethod.GET, list.get(i), null, null, new ExposureCallback(pageName, shownFlag, useAlternateAction), headers);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

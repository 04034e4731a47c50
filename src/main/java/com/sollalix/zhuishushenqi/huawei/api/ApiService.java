package com.sollalix.zhuishushenqi.huawei.api;

import android.text.TextUtils;

import com.github.kevinsawicki.http.HttpRequest;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.model.SollalixOnlineConfig;
import com.sollalix.zhuishushenqi.huawei.util.JsonUtils;

import java.util.HashMap;

/**
 * The app's synchronous server API. Every method blocks, so callers run it off the main thread;
 * a failed request throws HttpRequest.HttpRequestException.
 */
public class ApiService {
    private static final int TIMEOUT = 15000;
    private static String apiHost;
    /** Web page URLs set from online parameters, by slot (4: the reader's web page). */
    private static final String[] urls = new String[8];

    public static String getApiHost() {
        if (apiHost == null) {
            apiHost = RootUrlPool.getRootUrl();
        }
        return apiHost;
    }

    public static String getBaseUrl() {
        return getApiHost();
    }

    public static String getApiBaseUrl() {
        return getApiHost();
    }

    /**
     * Points the API at another host (online parameter set_default_api); it is kept across
     * starts like a host chosen from the pool.
     */
    public static void setDefaultApi(String url) {
        com.arcsoft.hpay100.b.c.g(MyApplication.getInstance(), "root_url_key", url);
        onRootUrlChanged();
    }

    public static void onRootUrlChanged() {
        apiHost = RootUrlPool.getRootUrl();
    }

    public static void onChapterUrlChanged() {
    }

    /**
     * Sets the web page URL of a slot; an empty url leaves the slot as it was.
     */
    public static void setUrl(String url, int slot) {
        if (!TextUtils.isEmpty(url)) {
            urls[slot] = url;
        }
    }

    public static String getUrl(int slot) {
        return urls[slot];
    }

    private static <T> T get(String path, Class<T> type) {
        String body = HttpRequest.get(getApiHost() + path).connectTimeout(TIMEOUT).readTimeout(TIMEOUT).body();
        return JsonUtils.fromJson(body, type);
    }

    private static <T> T post(String path, Class<T> type, String... form) {
        HashMap<String, String> values = new HashMap<String, String>();
        for (int i = 0; i + 1 < form.length; i += 2) {
            if (form[i + 1] != null) {
                values.put(form[i], form[i + 1]);
            }
        }
        String body = HttpRequest.post(getApiHost() + path).connectTimeout(TIMEOUT).readTimeout(TIMEOUT).form(values).body();
        return type == null ? null : JsonUtils.fromJson(body, type);
    }

    public HashMap<String, Object> getOnlineParams() {
        String body = HttpRequest.get(getApiHost() + "/config/params?platform=android").connectTimeout(TIMEOUT).readTimeout(TIMEOUT).body();
        return (HashMap<String, Object>) JsonUtils.toMap(JsonUtils.parseObject(body));
    }

    public SollalixOnlineConfig getOnlineConfig() {
        return get("/config/online?platform=android", SollalixOnlineConfig.class);
    }

    /**
     * Reports a task-centre action ("fl-...") of the signed-in user.
     */
    public void completeTask(String token, String action) {
        post("/user/task/complete", null, "token", token, "action", action);
    }
}

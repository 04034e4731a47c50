/*
 * Starts a GET for online configuration with platform=android, asking HttpClient to map the reply
 * to OnLineConfigParam and pass it to OnlineConfigCallback.
 */
package com.sollalix.zhuishushenqi.huawei.onlineconfig;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.model.onlinparam.OnLineConfigParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class OnlineConfigLoader {
    private String url;

    public static void fetchOnlineConfig() {
        Map params = new HashMap();
        params.put("platform", "android");
        String configUrl = ApiService.ONLINE_CONFIG_URL;
        HttpClient client = HttpClient.getInstance();
        client.request(HttpRequestMethod.GET, configUrl, params, OnLineConfigParam.class, new OnlineConfigCallback());
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * The instance settings are fixed: retry is always declined, headers are null, and the url is
     * whatever setUrl stored.
     */
    public boolean shouldRetry() {
        return false;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public List<Header> getHeaders() {
        return null;
    }
}

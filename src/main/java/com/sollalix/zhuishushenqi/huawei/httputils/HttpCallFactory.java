package com.sollalix.zhuishushenqi.huawei.httputils;

import com.sollalix.zhuishushenqi.huawei.model.downmodel.RequestDownLoadModel;
import com.sollalix.zhuishushenqi.huawei.util.JsonUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds the OkHttp call for HttpClient from the method, url, body and extra request headers.
 */
public final class HttpCallFactory {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static HttpCallFactory instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private HttpCallFactory() {
    }

    public static synchronized HttpCallFactory getInstance() {
        if (instance == null) {
            instance = new HttpCallFactory();
        }
        return instance;
    }

    /**
     * The call, or null for a url OkHttp cannot parse.
     */
    public final Call newCall(HttpRequestMethod method, String url, Object body, Object extra) {
        if (method == HttpRequestMethod.DOWN_LOAD && body instanceof RequestDownLoadModel) {
            // a download goes to the address its model names
            url = ((RequestDownLoadModel) body).getDownUrl();
        }
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return null;
        }
        Request.Builder builder = new Request.Builder();
        switch (method) {
            case GET:
            case DOWN_LOAD:
                if (method == HttpRequestMethod.GET && body instanceof Map) {
                    HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) body).entrySet()) {
                        urlBuilder.addQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                    httpUrl = urlBuilder.build();
                }
                builder.get();
                break;
            case POST:
                builder.post(formBody(body));
                break;
            case PUT:
                builder.put(formBody(body));
                break;
            default:
                String json = body instanceof String ? (String) body : JsonUtils.toJson(body);
                builder.post(RequestBody.create(JSON_TYPE, json == null ? "" : json));
                break;
        }
        builder.url(httpUrl);
        // RequestCallback reads the Host header to decide whether a failing host leaves the pool.
        builder.header("Host", httpUrl.port() == HttpUrl.defaultPort(httpUrl.scheme()) ? httpUrl.host() : httpUrl.host() + ":" + httpUrl.port());
        if (extra instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) extra).entrySet()) {
                builder.header(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        return this.client.newCall(builder.build());
    }

    private static RequestBody formBody(Object body) {
        FormBody.Builder form = new FormBody.Builder();
        if (body instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) body).entrySet()) {
                if (entry.getValue() != null) {
                    form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        }
        return form.build();
    }
}

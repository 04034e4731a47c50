/*
 * Runs HTTP requests off the calling thread and reports results to a ResponseCallback. Each send
 * method wraps its arguments in a RequestTask and submits it to a shared pool from
 * ExecutorProvider. The task asks HttpCallFactory for an OkHttp Call and enqueues it with a
 * RequestCallback. When the call completes, RequestCallback reads the response and calls back
 * either through the task's deliver methods or through its own handling. The singleton keeps no
 * per-request state; everything for one request lives in its task.
 */
package com.sollalix.zhuishushenqi.huawei.httputils;

import android.support.design.widget.TabLayout;
import android.text.TextUtils;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.util.JsonUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class HttpClient {
    private static HttpClient instance = null;

    /**
     * Synchronized so two first calls cannot build two instances; the one instance then lasts for
     * the process.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    private HttpClient() {
    }

    /**
     * Goes to the fixed pool, so several requests may run at once and their callbacks can arrive
     * in any order; unlike the six-argument form, it does not check for an empty url.
     */
    public final void request(HttpRequestMethod method, String url, Object body, Class<?> clazz, ResponseCallback callback) {
        RequestTask task = new RequestTask(method, callback, body, url, clazz);
        ExecutorProvider.getFixedPool().execute(task);
    }
    public final void request(HttpRequestMethod method, String url, Object body, Class<?> clazz, ResponseCallback callback,Object extra) {
        // An empty or null url returns here, and the callback is never invoked.
        if(TextUtils.isEmpty(url))return;
        RequestTask task = new RequestTask(method, callback, body, url, clazz);
        task.setExtra(extra);
        ExecutorProvider.getFixedPool().execute(task);
    }

    /**
     * Same as the six-argument request; the headers object travels as the task's extra and reaches
     * newCall as its fourth argument.
     */
    public final void requestWithHeaders(HttpRequestMethod method, String url, Object body, Class<?> clazz, ResponseCallback callback, Object headers) {
        request(method, url, body, clazz, callback, headers);
    }

    /**
     * The single-thread pool creates and enqueues calls one at a time in submission order, but
     * enqueued calls then complete independently of each other.
     */
    public final void fetch(HttpRequestMethod method, String url, Object body, Class<?> clazz, ResponseCallback callback) {
        RequestTask task = new RequestTask(method, callback, body, url, clazz);
        ExecutorProvider.getSinglePool().execute(task);
    }

    /**
     * Carries one request's inputs. The fields are package-visible because RequestCallback reads
     * method, url, body, callback and responseType directly.
     */
    final class RequestTask implements Runnable {
        HttpRequestMethod method;
        ResponseCallback callback;
        Object body;
        String url;
        Class<?> responseType;
        private Object extra;

        public RequestTask(HttpRequestMethod method, ResponseCallback callback, Object body, String url, Class<?> responseType) {
            this.method = method;
            this.body = body;
            this.callback = callback;
            this.url = url;
            this.responseType = responseType;
        }

        /**
         * Only the six-argument request sets this (request headers); for the other send methods newCall receives null.
         */
        public final void setExtra(Object extra){
            this.extra = extra;
        }

        @Override
        public final void run() {
            Call call = null; //生成OKhttp需要的 call

            call = HttpCallFactory.getInstance().newCall(method, url, body, extra); //获取请去引擎类
            // If newCall returns null, nothing is sent and the callback never hears back.
            if (call != null) {  // 请求不为空，发送请求 回调处理
                call.enqueue(new RequestCallback(this));
            }
        }

        /**
         * The body string can be read only once. Delivers null when c.g is true for it or no
         * responseType was given; otherwise delivers the parsed object.
         */
        final void deliverTypedResponse(Response response) throws IOException {
            String resolvedResponse;  //转换
            resolvedResponse = response.body().string();   //body
            if (com.arcsoft.hpay100.b.c.g(resolvedResponse) || responseType==null) {  //空值 异常值
                callback.onSuccess(null);
            } else {
                Object resultObject = JsonUtils.fromJson(resolvedResponse, responseType);
                callback.onSuccess(resultObject);
            }
        }

        /**
         * Like deliverTypedResponse, but when c.g is true for the body or no responseType was
         * given, it passes the raw body string instead of null; RequestCallback uses it for JSON,
         * JSON_POST_ERROR and HEADJSON.
         */
        final void deliverJsonResponse(Response response) throws IOException {
            String resolvedResponse;  //转换
            resolvedResponse = response.body().string();   //body
            if (com.arcsoft.hpay100.b.c.g(resolvedResponse) || responseType==null) {  //空值 异常值
                callback.onSuccess(resolvedResponse);
            } else {
                Object resultObject = JsonUtils.fromJson(resolvedResponse, responseType);
                callback.onSuccess(resultObject);
            }
        }

    }
}

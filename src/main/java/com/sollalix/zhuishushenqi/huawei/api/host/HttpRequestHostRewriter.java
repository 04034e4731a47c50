package com.sollalix.zhuishushenqi.huawei.api.host;

import com.github.kevinsawicki.http.HttpRequest;

import java.net.URL;

public final class HttpRequestHostRewriter {

    private static HttpRequestHostRewriter instance;

    private HttpRequestHostRewriter() {
    }

    /**
     * The instance is created lazily under the class lock, so only one is ever built.
     */
    public static synchronized HttpRequestHostRewriter getInstance() {
        if (instance == null) {
            instance = new HttpRequestHostRewriter();
        }
        return instance;
    }

    public final void rewriteHost(HttpRequest request, int enabled) {
        HttpRequest httpRequest = request;
        URL httpURL = httpRequest.url();
        String rawHost = httpURL.getHost();
        URL rewriteUrl = HttpDnsHelper.resolveUrl(httpURL);

        if (rewriteUrl != null) {
            try {
                httpRequest.a(rewriteUrl);
                // The URL now carries the resolved address, so the original name is sent in the
                // Host header. Failures leave the request as it stood.
                httpRequest.a("Host", rawHost);
            } catch (Exception e) {
            }
        }
    }
}

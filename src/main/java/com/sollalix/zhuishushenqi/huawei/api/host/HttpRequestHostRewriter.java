/*
 * Redirects an HttpRequest to an IP address from HttpDnsHelper while keeping the original host
 * name. getInstance lazily creates one shared instance under the class lock.
 */
package com.sollalix.zhuishushenqi.huawei.api.host;

import com.github.kevinsawicki.http.HttpRequest;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class HttpRequestHostRewriter {

    private static HttpRequestHostRewriter instance;

    private HttpRequestHostRewriter() {
    }

    public static synchronized HttpRequestHostRewriter getInstance() {
        if (instance == null) {
            instance = new HttpRequestHostRewriter();
        }
        return instance;
    }

    /**
     * The request to send: the same one, or, when HTTP DNS is enabled (not 0) and knows the host's
     * address, a request to that address carrying the host name in its Host header.
     */
    public final HttpRequest rewriteHost(HttpRequest request, int enabled) {
        HttpRequest httpRequest = request;
        URL httpURL = httpRequest.url();
        String rawHost = httpURL.getHost();
        // Resolution runs even when enabled is 0; the result is just ignored in that case.
        URL rewriteUrl = HttpDnsHelper.resolveUrl(httpURL);

        if (enabled != 0 && rewriteUrl != null) {
            try {
                HttpURLConnection source = request.getConnection();
                // Only the method and the request properties are carried to the new request;
                // nothing else set on the original is copied.
                httpRequest = new HttpRequest(rewriteUrl, request.method());
                HttpURLConnection target = httpRequest.getConnection();
                for (Map.Entry<String, List<String>> entry : source.getRequestProperties().entrySet()) {
                    // Entries with a null key or value are skipped, because addRequestProperty
                    // cannot take them.
                    if (entry.getKey() == null || entry.getValue() == null) {
                        continue;
                    }
                    for (String value : entry.getValue()) {
                        target.addRequestProperty(entry.getKey(), value);
                    }
                }
                // Needed because the URL now names an IP address; this header keeps the original
                // host name, e.g. "api.novelreader.example".
                httpRequest.header("Host", rawHost);
            } catch (Exception e) {
                // Any failure during the copy falls back to the unmodified request.
                httpRequest = request;
            }
        }
        return httpRequest;
    }
}

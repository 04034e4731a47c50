package com.sollalix.zhuishushenqi.huawei.api.host;

/**
 * The HTTP DNS strategy HttpDnsConfig keeps: one per process.
 */
public final class HttpDnsStrategy {
    private static final HttpDnsStrategy instance = new HttpDnsStrategy();

    private HttpDnsStrategy() {
    }

    public static HttpDnsStrategy getInstance() {
        return instance;
    }
}

package com.alibaba.sdk.android.httpdns;

import android.content.Context;

/** Stand-in for Alibaba HttpDNS's entry point: one service, which resolves through the system resolver. */
public final class HttpDns {
    private static HttpDnsService service;

    private HttpDns() {
    }

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        if (service == null) {
            service = new HttpDnsService();
        }
        return service;
    }
}

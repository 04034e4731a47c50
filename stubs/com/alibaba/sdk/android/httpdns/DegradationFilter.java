package com.alibaba.sdk.android.httpdns;

/** Stand-in for Alibaba HttpDNS's filter: true means the host is left to the plain resolver. */
public interface DegradationFilter {
    boolean shouldDegradeHttpDNS(String host);
}

/*
 * Holds the HttpDnsStrategy instance fetched at class load and an enabled flag that only
 * setEnabled writes.
 */
package com.sollalix.zhuishushenqi.huawei.api.host;

public final class HttpDnsConfig {

    private static HttpDnsStrategy config;

    /**
     * default value is false.
     */
    private static boolean enabled;

    static {
        config = HttpDnsStrategy.getInstance();
    }

    public static void setEnabled(final boolean enabled) {
        HttpDnsConfig.enabled = enabled;
    }

}

/*
 * Sets up one HTTP DNS service at class load and uses it to turn a URL's host into an IP address.
 */
package com.sollalix.zhuishushenqi.huawei.api.host;

import android.content.Context;
import android.support.design.widget.TabLayout;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.sollalix.zhuishushenqi.huawei.MyApplication;

import java.net.URL;

public final class HttpDnsHelper {

    private static HttpDnsService httpDnsService;

    static {
        Context context = MyApplication.getInstance();
        String accountID = "YOUR_HTTPDNS_ACCOUNT_ID"; // 阿里云HTTP DNS 账号ID
        try {
            httpDnsService = HttpDns.getService(context, accountID);
            httpDnsService.setDegradationFilter(new DegradationFilterImpl());
            httpDnsService.setPreResolveAfterNetworkChanged(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static URL resolveUrl(URL url) {
        String rawUrlString = url.toString();
        URL resolvedUrl = null;

        try {
            String rawHost = url.getHost();
            String ipAddr = httpDnsService.getIpByHostAsync(rawHost);
            if (!com.arcsoft.hpay100.b.c.g(ipAddr)) {
                String newUrlString = rawUrlString.replaceFirst(rawHost, ipAddr);
                resolvedUrl = new URL(newUrlString);
            }
        } catch (Exception e) {
            resolvedUrl = null;
        }

        return resolvedUrl;
    }
}

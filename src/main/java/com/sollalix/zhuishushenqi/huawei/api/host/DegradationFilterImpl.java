/*
 * Tells the HTTP DNS service to fall back to normal DNS whenever a proxy is configured. From
 * Android 4.0 on, the host and port come from the http.proxyHost and http.proxyPort system
 * properties, and on earlier versions from android.net.Proxy. rawUrl is not consulted.
 */
package com.sollalix.zhuishushenqi.huawei.api.host;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;

import com.alibaba.sdk.android.httpdns.DegradationFilter;
import com.sollalix.zhuishushenqi.huawei.MyApplication;

final class DegradationFilterImpl implements DegradationFilter {

    @Override
    public boolean shouldDegradeHttpDNS(String rawUrl) {
        String proxyHost;
        int proxyPort;
        Context context = MyApplication.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            proxyHost = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port is treated as -1, which the check below reads as no proxy. A
            // non-numeric property makes parseInt throw.
            String portDStr = portStr == null ? "-1" : portStr;
            proxyPort = Integer.parseInt(portDStr);
        } else {
            proxyHost = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }
        // 判断当前是否使用代理
        if (proxyHost != null && proxyPort != -1) {
            return true;
        }

        return false;
    }
}

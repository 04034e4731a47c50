/*
 * Keeps the ad union endpoint address in a private static field.
 */
package com.sollalix.zhuishushenqi.huawei.request.toutiao;

public final class AdConfig {
    private static String adsUrl = "http://is.snssdk.com/api/ad/union/get_ads_json/";
}

package com.sollalix.zhuishushenqi.huawei.util;

/**
 * Sharing to the social platforms, by platform code: 0 Weibo, 1 WeChat friend, 2 WeChat moments,
 * 3 QQ, 4 QZone.
 */
public final class ShareUtil {
    private static final String[] PLATFORM_NAMES = {"SinaWeibo", "Wechat", "WechatMoments", "QQ", "QZone"};

    private ShareUtil() {
    }

    /**
     * The share platform's name for a code, or null for an unknown code.
     */
    public static String getPlatformName(int platform) {
        return platform >= 0 && platform < PLATFORM_NAMES.length ? PLATFORM_NAMES[platform] : null;
    }
}

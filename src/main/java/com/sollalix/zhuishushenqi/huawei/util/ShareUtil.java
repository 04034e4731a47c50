package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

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

    // ---- bookhelp ----

    /**
     * Shares a link with its title, text and icon to the platform of the code; the listener hears
     * how the share ended.
     */
    public static void share(Activity activity, String title, String text, String link, String icon, int platform,
            PlatformActionListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setUrl(link);
        params.setImageUrl(icon);
        Platform target = ShareSDK.getPlatform(getPlatformName(platform));
        target.setPlatformActionListener(listener);
        target.share(params);
    }
}

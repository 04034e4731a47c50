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

    /**
     * Shares a link with its title, text and picture to the platform of the code; the listener
     * hears how it ended. An unknown code shares nothing.
     */
    public static void share(Activity activity, String title, String text, String url, String imageUrl, int platform,
            PlatformActionListener listener) {
        String name = getPlatformName(platform);
        if (name == null) {
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        params.setImageUrl(imageUrl);
        Platform target = ShareSDK.getPlatform(name);
        target.setPlatformActionListener(listener);
        target.share(params);
    }
}

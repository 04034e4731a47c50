package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Shares to WeChat through ShareSDK; the listener hears how the share ended.
 */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static void shareWithLink(Activity activity, String title, String description, String link, String picture,
            PlatformActionListener listener) {
        Platform.ShareParams params = params(title, description, picture);
        params.setUrl(link);
        share(params, listener);
    }

    /**
     * A share of text and picture alone (the link is left out).
     */
    public static void shareWithoutLink(Activity activity, String title, String description, String link, String picture,
            PlatformActionListener listener) {
        share(params(title, description, picture), listener);
    }

    private static Platform.ShareParams params(String title, String description, String picture) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(description);
        params.setImageUrl(picture);
        return params;
    }

    private static void share(Platform.ShareParams params, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}

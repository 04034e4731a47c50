package com.sollalix.zhuishushenqi.huawei.pay.weixin;

import android.content.Context;

/**
 * Whether the WeChat app (com.tencent.mm) can be launched on this device.
 */
public final class WeixinInstallChecker {
    private WeixinInstallChecker() {
    }

    public static boolean isInstalled(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm") != null;
    }
}

package com.sollalix.zhuishushenqi.huawei.download;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether an app is installed on the device.
 */
public final class PackageChecker {
    private PackageChecker() {
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

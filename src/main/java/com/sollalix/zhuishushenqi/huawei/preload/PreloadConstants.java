package com.sollalix.zhuishushenqi.huawei.preload;

public final class PreloadConstants {
    private static String defaultUrl = "";
}

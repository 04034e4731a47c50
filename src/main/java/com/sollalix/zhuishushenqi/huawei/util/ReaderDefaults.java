package com.sollalix.zhuishushenqi.huawei.util;

/**
 * The source the reader last read from, for a TocLoader that was given none of its own.
 */
public final class ReaderDefaults {
    public static String host;
    public static String sourceUrl;
    public static String sogouMd;

    private ReaderDefaults() {
    }
}

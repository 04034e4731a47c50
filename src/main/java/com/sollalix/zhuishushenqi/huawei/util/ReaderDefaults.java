package com.sollalix.zhuishushenqi.huawei.util;

/**
 * The source the reader last read from, for a TocLoader that was given none of its own.
 */
public final class ReaderDefaults {
    public static String host;
    public static String sourceUrl;
    public static String sogouMd;
    /** The book open in the reader: its chapters' auto-buy switch is "auto_buy_chapter" + keySuffix. */
    public static String keySuffix = "";
    /** The label of the event of a chapter bought from its pay panel. */
    public static final String autoPurchaseLabel = "单章购买";

    private ReaderDefaults() {
    }
}

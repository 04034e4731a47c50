package com.sollalix.zhuishushenqi.huawei.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers.
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    /**
     * Today as a number yyyyMMdd, e.g. 20261214; it grows by at least one each day.
     */
    public static int getDateNumber() {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
    }

    /**
     * The day of date as yyyyMMdd, e.g. "20261214" (BookClickRecorder compares these as numbers).
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
    }

    /**
     * When a post or comment was written, e.g. "2026-12-14 09:30"; "" for none.
     */
    public static String formatTime(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(date);
    }
}

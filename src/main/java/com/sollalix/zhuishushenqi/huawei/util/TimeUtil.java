package com.sollalix.zhuishushenqi.huawei.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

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

    // ---- bookhelp ----

    /**
     * The time the server writes (ISO 8601 in UTC, e.g. "2026-11-01T08:00:00.000Z"); null for
     * null or another form.
     */
    public static Date parseTime(String time) {
        if (time == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String time) {
        return parseTime(time);
    }

    public static Date toDate(String time) {
        return parseTime(time);
    }

    /**
     * How long ago the time was: "刚刚" within a minute, then minutes, hours and days (up to a
     * month), then the day as yyyy-MM-dd; "" for null.
     */
    public static String formatTime(Date time) {
        if (time == null) {
            return "";
        }
        long minutes = (System.currentTimeMillis() - time.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time);
    }

    public static String formatRelative(Date time) {
        return formatTime(time);
    }

    // ---- read aloud ----

    /**
     * A duration as minutes and seconds, e.g. 299000 ms as "04:59".
     */
    public static String formatDuration(int millis) {
        return String.format(Locale.US, "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }
}

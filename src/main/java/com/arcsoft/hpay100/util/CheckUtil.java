package com.arcsoft.hpay100.util;

/**
 * The app's helpers under the name some callers use; the ones that com.arcsoft.hpay100.b.c also
 * holds are called there.
 */
public final class CheckUtil {
    private CheckUtil() {
    }

    /**
     * The label that analytics events give reader background mode code (1 to 10).
     */
    public static String getReadModeName(int code) {
        return "mode" + code;
    }
}

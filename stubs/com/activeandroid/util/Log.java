// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: its log helper, written
// to Android's log.
package com.activeandroid.util;

public final class Log {
    private Log() {
    }

    public static int i(String tag, String message) {
        return android.util.Log.i(tag, message);
    }
}

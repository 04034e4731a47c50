package cn.evrorio.analysis;

import android.util.Log;

/**
 * Log output of the analytics SDK; debug messages only when Config.debug is set.
 */
final class Logger {

    private static final String TAG = "TestinAnalysis";

    private Logger() {
    }

    static void debugMessage(String message) {
        if (Config.debug) {
            Log.d(TAG, message);
        }
    }

    static void errorMessage(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    static void errorException(Exception e) {
        Log.e(TAG, "analytics error", e);
    }

    static void warnException(Exception e) {
        Log.w(TAG, "analytics warning", e);
    }
}

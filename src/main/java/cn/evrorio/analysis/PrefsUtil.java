package cn.evrorio.analysis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the analytics SDK. Single values live in the file "testin_analysis".
 */
final class PrefsUtil {

    private static final String PREFS_NAME = "testin_analysis";

    private PrefsUtil() {
    }

    static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when there is none. */
    static String getString(Context context, String key) {
        return getPreferences(context, PREFS_NAME).getString(key, "");
    }

    static void putString(Context context, String key, String value) {
        getPreferences(context, PREFS_NAME).edit().putString(key, value).commit();
    }
}

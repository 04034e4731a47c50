package com.umeng.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng's analytics agent (events, page and session start/end) and its online
 * parameters. Events are not recorded or sent. Online parameters are read from the app's own
 * online-params store, the preferences file that task/OnlineParamsTask writes.
 */
public final class b_2 {
    private static final String ONLINE_PARAMS = "zs_online_param";
    // The preferences keep their change listeners weakly; this keeps them alive.
    private static final List<SharedPreferences.OnSharedPreferenceChangeListener> LISTENERS = new ArrayList<>();

    private b_2() {
    }

    /** Event. */
    public static void a(Context context, String eventId) {
    }

    /** Event with a label. */
    public static void a(Context context, String eventId, String label) {
    }

    /** Event with attributes and a duration. */
    public static void a(Context context, String eventId, Map<String, String> attributes, int duration) {
    }

    /** Session pause. */
    public static void a(Context context) {
    }

    /** Session resume. */
    public static void b(Context context) {
    }

    /** Page start. */
    public static void a(String pageName) {
    }

    /** Page end. */
    public static void b(String pageName) {
    }

    /** The online parameter under key, "" when the store has none. */
    public static String b(Context context, String key) {
        Object value = context.getSharedPreferences(ONLINE_PARAMS, Context.MODE_PRIVATE).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Registers an online-config listener: it is called once now, and again on the main thread
     * after each commit that changes the store (once per commit, however many keys it changed).
     */
    public static void a(Context context, final com.umeng.a.a.a_2 listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Runnable notify = new Runnable() {
            @Override
            public void run() {
                listener.a();
            }
        };
        SharedPreferences.OnSharedPreferenceChangeListener onChange = (preferences, key) -> {
            main.removeCallbacks(notify);
            main.post(notify);
        };
        synchronized (LISTENERS) {
            LISTENERS.add(onChange);
        }
        context.getSharedPreferences(ONLINE_PARAMS, Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(onChange);
        listener.a();
    }
}

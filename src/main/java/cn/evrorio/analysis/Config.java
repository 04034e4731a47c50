package cn.evrorio.analysis;

import android.content.Context;

/**
 * Settings of the analytics SDK, set by TestinApi.init and read everywhere in the package.
 */
public final class Config {

    /** The application context, set by init. */
    public static Context context;

    /** The app key; a change of key clears the old key's experiment data (AppKeyChecker). */
    public static String appKey = "";

    /**
     * Base URL that events and data are posted to. Empty, the default, means nowhere: nothing
     * leaves the device and failed uploads stay queued.
     */
    public static String serverUrl = "";

    /** 1 drops the records of a failed upload; any other value queues them again. */
    public static int uploadMode = 0;

    /** Whether sessions are reported (SessionTracker). */
    public static boolean sessionTracking = true;

    /** Whether Logger prints debug messages. */
    public static boolean debug = false;

    private Config() {
    }
}

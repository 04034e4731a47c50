package com.sollalix.zhuishushenqi.huawei;

/**
 * App-wide constants: cache directories, page URLs and sync settings.
 */
public final class AppConstants {
    /** Online parameters are fetched again when the last sync is older than this (milliseconds). */
    public static final long ONLINE_PARAMS_EXPIRE_TIME = 6 * 60 * 60 * 1000L;
    /** Key of the last online-parameter sync time in the "zs_online_param" preferences. */
    public static final String KEY_ONLINE_PARAMS_SYNC_TIME = "online_params_sync_time";

    private AppConstants() {
    }
}

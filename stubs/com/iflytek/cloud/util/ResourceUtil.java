package com.iflytek.cloud.util;

import android.content.Context;

/**
 * Stand-in for the iFlytek speech SDK's resource paths: a file of the local engine, as the
 * synthesizer's "tts_res_path" takes it ("fo|" and the file's path, several joined by ";").
 */
public final class ResourceUtil {
    public enum RESOURCE_TYPE {
        path
    }

    private ResourceUtil() {
    }

    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        return "fo|" + path;
    }
}

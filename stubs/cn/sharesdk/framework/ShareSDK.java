package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for ShareSDK's entry point: one local platform per name (see Platform). */
public final class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    static volatile boolean shareCompletes;

    private ShareSDK() {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    /** For tests only: whether a share completes (true) or ends cancelled (false, the default). */
    public static void setShareCompletes(boolean completes) {
        shareCompletes = completes;
    }
}

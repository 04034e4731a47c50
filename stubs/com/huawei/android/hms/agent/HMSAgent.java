package com.huawei.android.hms.agent;

import android.app.Activity;

import com.huawei.android.hms.agent.common.a.a_2;

/**
 * Stand-in for the Huawei Mobile Services agent. Connecting always succeeds (the services are the
 * local stand-ins); the update check finds no update.
 */
public final class HMSAgent {
    private HMSAgent() {
    }

    public static void connect(Activity activity, a_2 handler) {
        handler.a(0);
    }

    public static void checkUpdate(Activity activity) {
    }
}

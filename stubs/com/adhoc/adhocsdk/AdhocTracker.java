package com.adhoc.adhocsdk;

/** Stand-in for the AppAdhoc A/B-testing tracker: counts are not recorded or sent. */
public final class AdhocTracker {
    private AdhocTracker() {
    }

    public static void track(String key, Number value) {
    }
}

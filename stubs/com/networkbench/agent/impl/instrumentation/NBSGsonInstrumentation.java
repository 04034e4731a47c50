package com.networkbench.agent.impl.instrumentation;

import com.google.gson.Gson;

/** Stand-in for Tingyun (NetworkBench) APM's Gson hooks: they hand the call to Gson. */
public final class NBSGsonInstrumentation {
    private NBSGsonInstrumentation() {
    }

    public static String toJson(Gson gson, Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}

package com.networkbench.com.google.gson;

import java.lang.reflect.Type;

/** Stand-in for Tingyun (NetworkBench) APM's bundled Gson: it hands the call to Gson. */
public final class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}

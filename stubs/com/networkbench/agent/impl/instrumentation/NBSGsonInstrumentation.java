package com.networkbench.agent.impl.instrumentation;
import com.google.gson.Gson;
public final class NBSGsonInstrumentation { public static String toJson(Gson g, Object o){return g.toJson(o);} public static <T> T fromJson(Gson g, String s, Class<T> c){return g.fromJson(s,c);} }

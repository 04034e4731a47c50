package com.networkbench.agent.impl.instrumentation;

/** Stand-in for Tingyun (NetworkBench) APM's method tracing: it records nothing. */
public final class NBSTraceEngine {
    private NBSTraceEngine() {
    }

    public static void startTracing(String name) {
    }
}

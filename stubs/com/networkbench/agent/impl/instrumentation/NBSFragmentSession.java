package com.networkbench.agent.impl.instrumentation;

/** Stand-in for Tingyun (NetworkBench) APM's fragment sessions: it records nothing. */
public final class NBSFragmentSession {
    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    private NBSFragmentSession() {
    }

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public void fragmentSessionStarted(String name) {
    }

    public void fragmentSessionStopped(String name, boolean visible) {
    }
}

package com.networkbench.agent.impl.instrumentation;

import android.view.View;

/** Stand-in for Tingyun (NetworkBench) APM's click and page tracing: it records nothing. */
public final class NBSEventTraceEngine {
    private NBSEventTraceEngine() {
    }

    public static void onClickEventEnter(View view, Object owner) {
    }

    public static void onClickEventExit() {
    }

    public static void onItemClickEnter(View view, int position, Object owner) {
    }

    public static void onItemClickExit() {
    }

    public static void onPageSelectedEnter(int position, Object owner) {
    }

    public static void onPageSelectedExit() {
    }
}

package com.networkbench.agent.impl.instrumentation;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** Stand-in for Tingyun (NetworkBench) APM's AsyncTask hooks: they execute the task. */
public final class NBSAsyncTaskInstrumentation {
    private NBSAsyncTaskInstrumentation() {
    }

    @SafeVarargs
    public static <P, G, R> AsyncTask<P, G, R> execute(AsyncTask<P, G, R> task, P... params) {
        return task.execute(params);
    }

    @SafeVarargs
    public static <P, G, R> AsyncTask<P, G, R> executeOnExecutor(AsyncTask<P, G, R> task, Executor executor, P... params) {
        return task.executeOnExecutor(executor, params);
    }
}

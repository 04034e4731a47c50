package com.sollalix.zhuishushenqi.huawei.task;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Base of the app's background tasks: runs on the shared thread pool, so tasks do not wait for
 * one another.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    protected Context context;

    public BaseAsyncTask() {
    }

    public BaseAsyncTask(Context context) {
        this.context = context;
    }

    public final AsyncTask<Params, Progress, Result> start(Params... params) {
        return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    public final AsyncTask<Params, Progress, Result> executeTask(Params... params) {
        return start(params);
    }

    public final AsyncTask<Params, Progress, Result> startTask(Params... params) {
        return start(params);
    }

    public final AsyncTask<Params, Progress, Result> load(Params... params) {
        return start(params);
    }

    public Context getContext() {
        return context;
    }
}

package com.peltario.epubreader.dispatch;

import android.os.AsyncTask;

import jedi.option.Option;

/**
 * A task whose result is an Option. The hooks run where AsyncTask runs its own: computeOffsets
 * in the background, the others on the main thread. A cancellation request is a flag the task
 * reads at its own check points.
 */
public abstract class OptionAsyncTask<A, B, C> extends AsyncTask<A, B, Option<C>> {
    private volatile boolean cancelRequested;
    private TaskQueue queue;

    public abstract Option<C> computeOffsets(A... params);

    public void doOnPreExecute() {
    }

    public void doOnPostExecute(Option<C> result) {
    }

    public void doOnCancelled(Option<C> result) {
    }

    public void onProgressUpdate2(B... values) {
    }

    public final void requestCancellation() {
        this.cancelRequested = true;
        cancel(false);
    }

    public final boolean isCancelRequested() {
        return this.cancelRequested;
    }

    final void setQueue(TaskQueue queue) {
        this.queue = queue;
    }

    @Override
    protected final void onPreExecute() {
        doOnPreExecute();
    }

    @Override
    protected final void onPostExecute(Option<C> result) {
        doOnPostExecute(result);
        finish();
    }

    @Override
    protected final void onCancelled(Option<C> result) {
        doOnCancelled(result);
        finish();
    }

    @Override
    protected final void onProgressUpdate(B... values) {
        onProgressUpdate2(values);
    }

    private void finish() {
        if (this.queue != null) {
            this.queue.taskFinished(this);
        }
    }
}

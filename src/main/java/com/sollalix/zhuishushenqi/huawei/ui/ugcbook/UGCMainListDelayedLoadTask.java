/*
 * Restarts the main list fragment's refresh load. Any refresh task still pending or running is
 * cancelled. A new RefreshTask is then stored in the fragment's refreshTask field and started with
 * no arguments.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.os.AsyncTask;

final class UGCMainListDelayedLoadTask implements Runnable {
    private UGCMainListRefreshListener listener;

    UGCMainListDelayedLoadTask(UGCMainListRefreshListener listener) {
        this.listener = listener;
    }

    public final void run() {
        // A finished or already cancelled task is left as it is.
        if (this.listener.fragment.refreshTask != null && this.listener.fragment.refreshTask.getStatus() != AsyncTask.Status.FINISHED && !this.listener.fragment.refreshTask.isCancelled()) {
            this.listener.fragment.refreshTask.cancel(true);
        }
        this.listener.fragment.refreshTask = this.listener.fragment.new RefreshTask();
        this.listener.fragment.refreshTask.start(new String[0]);
    }
}

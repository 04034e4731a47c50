/*
 * Delayed half of the favourite-topics refresh. Without a user id it swaps the list for a fixed
 * login prompt and ends the refresh. With an id it cancels any earlier load that is still running
 * and starts a new LoadTopicsTask for that id.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.AsyncTask;
import android.view.View;

final class MyFavTopicRefreshRunnable
        implements Runnable {
    private MyFavTopicRefreshListener outer;

    MyFavTopicRefreshRunnable(MyFavTopicRefreshListener myFavTopicRefreshListener) {
        this.outer = myFavTopicRefreshListener;
    }

    public final void run() {
        if (this.outer.fragment.userId == null) {
            this.outer.fragment.contentView.setVisibility(View.GONE);
            this.outer.fragment.hintView.setVisibility(View.VISIBLE);
            this.outer.fragment.hintView.setText("请登录后查看");
            // No task is started on this path, so the refresh is completed here or the indicator
            // would keep spinning.
            this.outer.fragment.stateView.onRefreshComplete();
        } else {
            // Only a task that exists, has not finished and is not already cancelled gets
            // cancelled, with interruption allowed.
            if ((this.outer.fragment.loadTask != null) && (this.outer.fragment.loadTask.getStatus() != AsyncTask.Status.FINISHED) && (!this.outer.fragment.loadTask.isCancelled()))
                this.outer.fragment.loadTask.cancel(true);
            this.outer.fragment.task = this.outer.fragment.new LoadTopicsTask(this.outer.fragment.getActivity());
            // The user id is the task's single start parameter.
            this.outer.fragment.task.start(new String[]{this.outer.fragment.userId});
        }
    }
}

/*
 * Runs after the pull-to-refresh delay. It cancels the fragment's load-more task if isTaskFinished
 * reports it unfinished, then calls refresh, so the two loads don't overlap.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class MyTweetRefreshRunnable implements Runnable {
    private MyTweetRefreshListener listener;

    MyTweetRefreshRunnable(MyTweetRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (!UserSession.isTaskFinished(listener.fragment.loadMoreTask)) {
            listener.fragment.loadMoreTask.cancel(true);
        }
        listener.fragment.refresh();
    }
}

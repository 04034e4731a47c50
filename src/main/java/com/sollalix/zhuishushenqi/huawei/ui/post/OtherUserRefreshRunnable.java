/*
 * Runs after the pull-to-refresh delay. It cancels the activity's load-more task if isTaskFinished
 * reports it unfinished, then calls refresh, so the two loads don't overlap.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class OtherUserRefreshRunnable implements Runnable {
    private OtherUserRefreshListener listener;

    OtherUserRefreshRunnable(OtherUserRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (!UserSession.isTaskFinished(listener.activity.loadMoreTask)) {
            listener.activity.loadMoreTask.cancel(true);
        }
        listener.activity.refresh();
    }
}

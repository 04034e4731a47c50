/*
 * The delayed step of a short-comment pull-to-refresh. It cancels a load-more task that
 * UserSession.isTaskDone reports as not done, then reloads the list from its first page.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class ShortRefreshRunnable implements Runnable {
    private ShortListRefreshListener refreshListener;

    ShortRefreshRunnable(ShortListRefreshListener listener) {
        this.refreshListener = listener;
    }

    public final void run() {
        if (!UserSession.isTaskDone(this.refreshListener.shortFragment.loadMoreTask)) {
            this.refreshListener.shortFragment.loadMoreTask.cancel(true);
        }
        this.refreshListener.shortFragment.loadFirstPage();
    }
}

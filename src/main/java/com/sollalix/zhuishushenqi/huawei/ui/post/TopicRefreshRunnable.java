/*
 * The delayed step of a topic pull-to-refresh. It cancels a load-more task that
 * UserSession.isTaskDone reports as not done, then reloads the list from its first page.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class TopicRefreshRunnable implements Runnable {
    private TopicListRefreshListener refreshListener;

    TopicRefreshRunnable(TopicListRefreshListener listener) {
        this.refreshListener = listener;
    }

    public final void run() {
        if (!UserSession.isTaskDone(this.refreshListener.topicFragment.loadMoreTask)) {
            this.refreshListener.topicFragment.loadMoreTask.cancel(true);
        }
        this.refreshListener.topicFragment.loadFirstPage();
    }
}

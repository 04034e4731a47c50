/*
 * The delayed step of a review pull-to-refresh. It cancels a load-more task that
 * UserSession.isTaskDone reports as not done, then calls the fragment's refresh to reload the
 * list.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class ReviewRefreshRunnable implements Runnable {
    private ReviewListRefreshListener refreshListener;

    ReviewRefreshRunnable(ReviewListRefreshListener listener) {
        this.refreshListener = listener;
    }

    public final void run() {
        if (!UserSession.isTaskDone(this.refreshListener.reviewFragment.loadMoreTask)) {
            this.refreshListener.reviewFragment.loadMoreTask.cancel(true);
        }
        this.refreshListener.reviewFragment.refresh();
    }
}

/*
 * Loads the next page of reviews into BookReviewListFragment when its list scrolls to the last
 * item. It coordinates with the fragment's refreshTask and loadMoreTask fields.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.AsyncTask;

import android.view.View;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class ReviewPullRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private BookReviewListFragment reviewFragment;

    ReviewPullRefreshListener(BookReviewListFragment fragment) {
        this.reviewFragment = fragment;
    }

    @Override
    public final void onLastItemVisible() {
        // Only one load-more task is in flight: a new one starts only if none exists or the last
        // has FINISHED. The footer spinner is shown first, and an unfinished refresh is cancelled
        // before the page load begins.
        if (this.reviewFragment.loadMoreTask == null || this.reviewFragment.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED) {
            this.reviewFragment.loadingFooterView.setVisibility(View.VISIBLE);
            if (!UserSession.isTaskDone(this.reviewFragment.refreshTask)) {
                this.reviewFragment.refreshTask.cancel(true);
            }
            this.reviewFragment.loadMoreTask = this.reviewFragment.new LoadMoreReviewsTask();
            // The arguments are the book id and then the current sortOrder, which the review sort
            // tab listeners set.
            this.reviewFragment.loadMoreTask.start(new String[]{this.reviewFragment.getBookId(), this.reviewFragment.sortOrder});
        }
    }
}

/*
 * Loads the next page of short comments into BookShortListFragment when its list scrolls to the
 * last item. It reads and replaces the fragment's loadMoreTask and cancels its refreshTask.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.AsyncTask;

import android.view.View;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class ShortPullRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private BookShortListFragment shortFragment;

    ShortPullRefreshListener(BookShortListFragment fragment) {
        this.shortFragment = fragment;
    }

    @Override
    public final void onLastItemVisible() {
        // A new task starts only when none exists or the previous one has FINISHED, so pending or
        // running loads block duplicates. The footer spinner is shown, and an unfinished refresh
        // is cancelled before the page load starts.
        if (this.shortFragment.loadMoreTask == null || this.shortFragment.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED) {
            this.shortFragment.loadingFooterView.setVisibility(View.VISIBLE);
            if (!UserSession.isTaskDone(this.shortFragment.refreshTask)) {
                this.shortFragment.refreshTask.cancel(true);
            }
            this.shortFragment.loadMoreTask = this.shortFragment.new LoadMoreTask();
            // The arguments are the book id followed by the sortOrder chosen by the short-comment
            // sort tabs.
            this.shortFragment.loadMoreTask.start(new String[]{this.shortFragment.getBookId(), this.shortFragment.sortOrder});
        }
    }
}

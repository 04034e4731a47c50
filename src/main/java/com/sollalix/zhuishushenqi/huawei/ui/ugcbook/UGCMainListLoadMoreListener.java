/*
 * Loads the next page when the list's last item becomes visible. It shows the footer view, cancels
 * any live refresh task, and starts a new LoadMoreTask stored in the fragment.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.os.AsyncTask;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class UGCMainListLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private UGCMainListFragment fragment;

    UGCMainListLoadMoreListener(UGCMainListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onLastItemVisible() {
        // A load-more task that is pending or running blocks a new one, so repeated end-of-list
        // events start at most one at a time. A finished task is replaced.
        if (this.fragment.loadMoreTask == null || this.fragment.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED) {
            this.fragment.footerView.setVisibility(View.VISIBLE);
            // Load-more takes priority: a refresh still in progress is cancelled before the next
            // page starts.
            if (this.fragment.refreshTask != null && this.fragment.refreshTask.getStatus() != AsyncTask.Status.FINISHED && !this.fragment.refreshTask.isCancelled()) {
                this.fragment.refreshTask.cancel(true);
            }
            this.fragment.loadMoreTask = this.fragment.new LoadMoreTask();
            this.fragment.loadMoreTask.start(new String[0]);
        }
    }
}

/*
 * Handles a pull-to-refresh on BookReviewListFragment's list by hiding the empty view. After 1000
 * ms it runs ReviewRefreshRunnable, which reaches the fragment through this listener's
 * reviewFragment field.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ReviewListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final BookReviewListFragment reviewFragment;

    ReviewListRefreshListener(BookReviewListFragment fragment) {
        this.reviewFragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        this.reviewFragment.emptyView.setVisibility(View.GONE);
        // The Handler is bound to the calling thread's Looper, so the delayed runnable runs on
        // that same thread.
        new Handler().postDelayed(new ReviewRefreshRunnable(this), 1000);
    }
}

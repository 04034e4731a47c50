package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.AsyncTask;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * The last list comes into sight: the next page of book lists loads, unless one is loading.
 */
final class RecommendBookListLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private RecommendBookListActivity activity;

    RecommendBookListLoadMoreListener(RecommendBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLastItemVisible() {
        if (this.activity.loadMoreTask == null || this.activity.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED) {
            this.activity.footerView.setVisibility(View.VISIBLE);
            this.activity.loadMoreTask = this.activity.new LoadMoreTask();
            this.activity.loadMoreTask.start(new String[] {this.activity.categoryId});
        }
    }
}

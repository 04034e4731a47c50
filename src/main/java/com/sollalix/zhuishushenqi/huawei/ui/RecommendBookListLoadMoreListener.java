package com.sollalix.zhuishushenqi.huawei.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * The recommended book lists came to their last item: the next page loads.
 */
final class RecommendBookListLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private final RecommendBookListActivity activity;

    RecommendBookListLoadMoreListener(RecommendBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        this.activity.footerView.setVisibility(android.view.View.VISIBLE);
        this.activity.loadMoreTask = this.activity.new LoadMoreTask();
        this.activity.loadMoreTask.start(new String[] {this.activity.categoryId});
    }
}

/*
 * Switches BookReviewListFragment to sorting reviews by creation time. The newest tab gets the
 * selected style (16sp, first color) and becomes unclickable. The hottest tab goes back to the
 * 14sp unselected style and can be clicked again.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.graphics.Color;
import android.view.View;

final class ReviewSortByCreatedListener implements View.OnClickListener {
    private BookReviewListFragment reviewFragment;

    ReviewSortByCreatedListener(BookReviewListFragment fragment) {
        this.reviewFragment = fragment;
    }

    public final void onClick(View view) {
        this.reviewFragment.newestTab.setTextColor(Color.parseColor("#F49194"));
        this.reviewFragment.newestTab.setTextSize(16.0f);
        this.reviewFragment.newestTab.setClickable(false);
        this.reviewFragment.hottestTab.setTextColor(Color.parseColor("#BDBDBD"));
        this.reviewFragment.hottestTab.setTextSize(14.0f);
        this.reviewFragment.hottestTab.setClickable(true);
        // sortOrder is stored before setRefreshing, so any reload that follows reads the new
        // order. When refreshTask is null, the field changes but no reload is started here.
        this.reviewFragment.sortOrder = "created";
        if (this.reviewFragment.refreshTask != null) {
            this.reviewFragment.refreshTask.cancel(true);
            this.reviewFragment.pullToRefresh.setRefreshing();
        }
    }
}

/*
 * Switches BookReviewListFragment to sorting reviews by comment count. The hottest tab gets the
 * selected style (16sp, first color) and becomes unclickable, so repeat taps do nothing. The
 * newest tab goes back to the 14sp unselected style and can be clicked again.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.graphics.Color;
import android.view.View;

final class ReviewSortByCommentCountListener implements View.OnClickListener {
    private BookReviewListFragment reviewFragment;

    ReviewSortByCommentCountListener(BookReviewListFragment fragment) {
        this.reviewFragment = fragment;
    }

    public final void onClick(View view) {
        this.reviewFragment.hottestTab.setTextColor(Color.parseColor("#F49194"));
        this.reviewFragment.hottestTab.setTextSize(16.0f);
        this.reviewFragment.hottestTab.setClickable(false);
        this.reviewFragment.newestTab.setTextColor(Color.parseColor("#BDBDBD"));
        this.reviewFragment.newestTab.setTextSize(14.0f);
        this.reviewFragment.newestTab.setClickable(true);
        // sortOrder is set before the reload is triggered, because the next load reads this field.
        // If refreshTask is still null, nothing reloads and only the stored order changes.
        this.reviewFragment.sortOrder = "comment-count";
        if (this.reviewFragment.refreshTask != null) {
            this.reviewFragment.refreshTask.cancel(true);
            this.reviewFragment.pullToRefresh.setRefreshing();
        }
    }
}

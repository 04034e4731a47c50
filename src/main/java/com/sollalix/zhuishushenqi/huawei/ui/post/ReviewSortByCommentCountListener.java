package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.graphics.Color;
import android.view.View;

final class ReviewSortByCommentCountListener implements View.OnClickListener {
    private BookReviewListFragment reviewFragment;

    ReviewSortByCommentCountListener(BookReviewListFragment fragment) {
        this.reviewFragment = fragment;
    }

    /**
     * Marks comment-count as selected (pink, 16sp, not clickable) and resets created, so only the
     * other option stays tappable.
     */
    public final void onClick(View view) {
        this.reviewFragment.sortByCommentCountView.setTextColor(Color.parseColor("#F49194"));
        this.reviewFragment.sortByCommentCountView.setTextSize(16.0f);
        this.reviewFragment.sortByCommentCountView.setClickable(false);
        this.reviewFragment.sortByCreatedView.setTextColor(Color.parseColor("#BDBDBD"));
        this.reviewFragment.sortByCreatedView.setTextSize(14.0f);
        this.reviewFragment.sortByCreatedView.setClickable(true);
        this.reviewFragment.sort = "comment-count";
        // The reload starts only when a refresh task exists. Without one, just the sort value is
        // updated.
        if (this.reviewFragment.refreshTask != null) {
            this.reviewFragment.refreshTask.cancel(true);
            this.reviewFragment.refreshListView.setRefreshing();
        }
    }
}

/*
 * Opens review writing on BookReviewListFragment whenever the attached view is clicked, by calling
 * its writeReview method.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

final class ReviewRetryClickListener implements View.OnClickListener {
    private BookReviewListFragment reviewFragment;

    ReviewRetryClickListener(BookReviewListFragment fragment) {
        this.reviewFragment = fragment;
    }

    public final void onClick(View view) {
        this.reviewFragment.writeReview();
    }
}

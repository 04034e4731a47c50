/*
 * Deletes a review from BookReviewListFragment when the dialog button this listener is attached to
 * is pressed. The review is captured at construction, and the button index passed to onClick is
 * ignored.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.model.Review;

final class ReviewDeleteConfirmListener implements DialogInterface.OnClickListener {
    private BookReviewListFragment reviewFragment;
    private Review review;

    ReviewDeleteConfirmListener(BookReviewListFragment fragment, Review reviewItem) {
        this.reviewFragment = fragment;
        this.review = reviewItem;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.reviewFragment.deleteReview(this.review);
    }
}

/*
 * Opens the reviewed book's info page when the rating area of a ReviewActivity is clicked, using
 * the book id from activity.review.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;

final class ReviewRatingClickListener implements View.OnClickListener {
    private ReviewActivity activity;

    ReviewRatingClickListener(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only review_rating_container is handled; clicks on any other view id do nothing.
        switch (v.getId()) {
            case R.id.review_rating_container:
                // Needs a loaded review that has a book; until then the click is ignored.
                if (this.activity.review != null && this.activity.review.getBook() != null) {
                    this.activity.startActivity(BookInfoActivity.createIntent(this.activity, this.activity.review.getBook().get_id()));
                    return;
                }
                return;
            default:
                return;
        }
    }
}

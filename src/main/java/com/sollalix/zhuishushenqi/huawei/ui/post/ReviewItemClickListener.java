/*
 * Opens ReviewActivity for a tapped row in BookReviewListFragment's list by mapping the list
 * position to an index in the fragment's reviews list.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.BookReview;

final class ReviewItemClickListener implements AdapterView.OnItemClickListener {
    private BookReviewListFragment reviewFragment;

    ReviewItemClickListener(BookReviewListFragment fragment) {
        this.reviewFragment = fragment;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long value) {
        BookReview bookReview;
        // Positions count header rows, so the header count is subtracted. With one header,
        // position 3 maps to reviews index 2. Header rows (negative index) and rows at or past the
        // list size map to no review, and the tap is ignored.
        int headerViewsCount = position - this.reviewFragment.listView.getHeaderViewsCount();
        if (headerViewsCount < 0 || headerViewsCount >= this.reviewFragment.reviews.size()) {
            bookReview = null;
        } else {
            bookReview = this.reviewFragment.reviews.get(headerViewsCount);
        }
        if (bookReview != null) {
            Intent intent = new Intent(this.reviewFragment.getActivity(), ReviewActivity.class);
            intent.putExtra("extraReviewId", bookReview._id);
            // The author id extra is added only when the review has an author; the review id is
            // always sent.
            if (bookReview.author != null) {
                intent.putExtra("post_user_id", bookReview.author.get_id());
            }
            // The activity is started through the fragment, so its result for request code 101
            // comes back to the fragment's onActivityResult.
            this.reviewFragment.startActivityForResult(intent, 101);
        }
    }
}

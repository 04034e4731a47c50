package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.LayoutInflater;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.BookReview;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.widget.RatingView;

/**
 * The reviews of a book: title, author, rating, the start of the text and how many found it
 * helpful.
 */
public final class BookReviewAdapter extends BaseListAdapter {

    public BookReviewAdapter(LayoutInflater inflater) {
        super(inflater, R.layout.list_item_book_review);
    }

    @Override
    protected void bindData(int position, Object item) {
        BookReview review = (BookReview) item;
        setText(0, review.title);
        setText(1, review.author == null ? "" : review.author.getNickname());
        findView(2, RatingView.class).setValue(review.rating);
        setText(3, review.content);
        setText(4, String.valueOf(review.helpful == null ? 0 : review.helpful.yes));
    }

    @Override
    protected int[] getViewIds() {
        return new int[] {R.id.book_review_title, R.id.book_review_author, R.id.book_review_rating, R.id.book_review_content,
                R.id.book_review_helpful};
    }
}

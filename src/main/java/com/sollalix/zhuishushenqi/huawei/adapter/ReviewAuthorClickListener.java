/*
 * Opens the review author's user screen when tapped; the Context comes from the clicked view and
 * the author is read from the review at click time.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.BookReview;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class ReviewAuthorClickListener implements View.OnClickListener {
	private BookReview review;

	ReviewAuthorClickListener(BookReviewAdapter adapter, BookReview paramBookReview) {

		this.review = paramBookReview;
	}

	@Override
	public void onClick(View paramView) {
		paramView.getContext().startActivity(
				ActivityStack.buildUserIntent(paramView.getContext(), this.review.author));
	}
}

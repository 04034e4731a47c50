/*
 * On click, opens ReviewActivity from the fragment's activity for the single review bound when the
 * listener was created.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.BookReview;
import com.sollalix.zhuishushenqi.huawei.ui.post.ReviewActivity;

final class ReviewClickListener
  implements View.OnClickListener
{
  private BestReviewsFragment fragment;
  private BookReview review;

  ReviewClickListener(BestReviewsFragment paramBestReviewsFragment, BookReview paramBookReview)
  {
    this.fragment = paramBestReviewsFragment;
    this.review = paramBookReview;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent intent = new Intent(this.fragment.getActivity(), ReviewActivity.class);
    // Only the review id is passed, under the key extraReviewId; _id is read at click time, so a
    // later change to the same review object is picked up.
    intent.putExtra("extraReviewId", this.review._id);
    this.fragment.startActivity(intent);
  }
}

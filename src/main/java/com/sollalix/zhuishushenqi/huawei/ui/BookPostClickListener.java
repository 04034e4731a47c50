/*
 * On click, logs two analytics events and opens BookPostTabActivity for the book whose id and
 * title the fragment holds in its arguments, asking that screen to start on tab index 2.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.post.BookPostTabActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class BookPostClickListener
  implements View.OnClickListener
{
  private BestShortsFragment fragment;

  BookPostClickListener(BestShortsFragment paramBestShortsFragment)
  {
    this.fragment = paramBestShortsFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    AnalyticsTracker.trackNewBookInfo(this.fragment.getActivity(), "");
    AnalyticsTracker.trackAllCommunityDetailOpenByDay(this.fragment.getActivity(), "");
    // The fragment must have arguments set under args_book_id and args_book_title; without
    // arguments, getArguments returns null and this line throws.
    Intent intent = BookPostTabActivity.buildIntent(this.fragment.getActivity(), this.fragment.getArguments().getString("args_book_id"), this.fragment.getArguments().getString("args_book_title"));
    intent.putExtra("extra_tab_default_index", 2);
    this.fragment.startActivity(intent);
  }
}

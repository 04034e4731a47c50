/*
 * Opens the detail page of a recommended book tapped on the scroll-style end page. It sends an A/B
 * tracker event and passes read_tail_recommend with the book title to b_2.a. It then builds a
 * BookInfoActivity intent for the book id and starts it.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;
import android.view.View;

import com.adhoc.adhocsdk.AdhocTracker;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.model.BookSummary;

final class ScrollEndRecommendClickListener
  implements View.OnClickListener
{
  private ReaderScrollEndPageActivity activity;
  private BookSummary summary;

  ScrollEndRecommendClickListener(ReaderScrollEndPageActivity paramReaderScrollEndPageActivity, BookSummary paramBookSummary)
  {
    this.activity = paramReaderScrollEndPageActivity;
    this.summary = paramBookSummary;
  }

  public final void onClick(View paramView)
  {
    try
    {
      if (MyApplication.abTestGroups.contains(""))
        AdhocTracker.track("boutiqueBookItemClick", Integer.valueOf(1));
      else if (MyApplication.abTestGroups.contains(""))
        AdhocTracker.track("boutiqueBookItemClick", Integer.valueOf(1));
      com.umeng.a.b_2.a(this.activity, "read_tail_recommend", this.summary.getTitle());
      Intent intent = BookInfoActivity.createIntent(this.activity, this.summary.getId());
      // The recommendBook extra is boutique or interested depending on the entries in
      // abTestGroups, and is left unset if neither test matches.
      if (MyApplication.abTestGroups.contains(""))
        intent.putExtra("recommendBook", "boutique");
      else if (MyApplication.abTestGroups.contains(""))
        intent.putExtra("recommendBook", "interested");
      this.activity.startActivity(intent);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

/*
 * Handles a click on a recommended book from BookCommendAdapter: it records tracking events, then
 * opens BookInfoActivity for that book with extras naming where the reader came from.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.content.Intent;
import android.view.View;

import com.adhoc.adhocsdk.AdhocTracker;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.model.BookRankDetail;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;

final class RecommendClickListener
  implements View.OnClickListener
{
  private BookCommendAdapter adapter;
  private BookRankDetail book;

  RecommendClickListener(BookCommendAdapter paramBookCommendAdapter, BookRankDetail paramBookRankDetail)
  {
    this.adapter = paramBookCommendAdapter;
    this.book = paramBookRankDetail;
  }

  public final void onClick(View paramView)
  {
    // Tracking fires only when recommendTags holds a matching tag; otherwise no tracker event is
    // sent.
    if (MyApplication.recommendTags.contains(""))
      AdhocTracker.track("boutiqueBookItemClick", Integer.valueOf(1));
    else if (MyApplication.recommendTags.contains(""))
      AdhocTracker.track("boutiqueBookItemClick", Integer.valueOf(1));
    com.umeng.a.b_2.a(this.adapter.context, "read_tail_recommend", this.book.getTitle());
    // Built from the adapter's context and the book's _id; extras are added before the activity
    // starts.
    Intent intent = BookInfoActivity.createIntent(this.adapter.context, this.book.get_id());
    // recommendBook is set only when a tag matches, so the extra may be absent.
    if (MyApplication.recommendTags.contains(""))
      intent.putExtra("recommendBook", "boutique");
    else if (MyApplication.recommendTags.contains(""))
      intent.putExtra("recommendBook", "interested");
    // Always true for this listener, marking the end-of-book page as the source.
    intent.putExtra("fromEndPage", true);
    this.adapter.context.startActivity(intent);
  }
}

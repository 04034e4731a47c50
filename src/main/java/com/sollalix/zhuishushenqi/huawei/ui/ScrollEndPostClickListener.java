/*
 * Menu action that dismisses the popup and opens the post tabs of the current book.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.post.BookPostTabActivity;

final class ScrollEndPostClickListener
  implements View.OnClickListener
{
  private ReaderScrollEndPageActivity activity;

  ScrollEndPostClickListener(ReaderScrollEndPageActivity paramReaderScrollEndPageActivity)
  {
    this.activity = paramReaderScrollEndPageActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.menuPopup.dismiss();
    // Unless both book info and book id are set, the popup closes and nothing opens; the tab title
    // comes from bookInfo.
    if ((this.activity.bookInfo != null) && (this.activity.bookId != null))
    {
      Intent intent = BookPostTabActivity.buildIntent(this.activity.activity, this.activity.bookId, this.activity.bookInfo.getTitle());
      this.activity.startActivity(intent);
    }
  }
}

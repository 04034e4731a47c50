/*
 * Sets a MenuLayout badge from a count for a book. It subtracts the visit count stored in
 * BookTopicEnterRecord, shows the difference capped at "999+", and hides the badge when the
 * difference is zero or less.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.view.View;
import com.sollalix.zhuishushenqi.huawei.db.BookTopicEnterRecord;
import com.sollalix.zhuishushenqi.huawei.util.BookCountUtil;

final class BookTopicBadgeListener
  implements BookCountUtil.BadgeCountListener
{
  private MenuLayout menuLayout;
  
  BookTopicBadgeListener(MenuLayout menuLayout)
  {
    this.menuLayout = menuLayout;
  }
  
  @Override
  public final void onCount(String bookId, int count)
  {
    // The badge's tag names the book it belongs to, so counts for any other book are dropped. The
    // tag must be a non-null String.
    if (((String)this.menuLayout.countView.getTag()).equals(bookId))
    {
      int unread = count - BookTopicEnterRecord.get(bookId).getVisitCount();
      if (unread > 0)
      {
        this.menuLayout.countView.setVisibility(View.VISIBLE);
        // Example: a count of 1005 with 3 visits gives 1002, which is shown as 999+.
        if (unread <= 999)
          this.menuLayout.countView.setText(String.valueOf(unread));
        else
          this.menuLayout.countView.setText("999+");
      }
      else
      {
        this.menuLayout.countView.setVisibility(View.GONE);
      }
    }
  }
}

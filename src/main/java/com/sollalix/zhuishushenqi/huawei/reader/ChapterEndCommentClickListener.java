/*
 * Opens the comment screen for the chapter on the binder's current page when clicked. It first
 * leaves reader state 1 if that state is active, then passes a cached post count to
 * ReaderActivity.openChapterComments and makes two tracking calls.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentBean;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class ChapterEndCommentClickListener
  implements View.OnClickListener
{
  private PageBinder binder;

  ChapterEndCommentClickListener(PageBinder binder)
  {
    this.binder = binder;
  }

  public final void onClick(View view)
  {
    // The guard makes the ReaderActivity casts below safe. When the activity or page is missing,
    // the click does nothing.
    if ((this.binder.activity != null) && ((this.binder.activity instanceof ReaderActivity)) && (this.binder.page != null))
    {
      if (((ReaderActivity)this.binder.activity).readerState == 1)
        ((ReaderActivity)this.binder.activity).leaveReaderState();
      String bookId = ((ReaderActivity)this.binder.activity).bookId;
      // The key is the book id plus the one-based chapter number, so book "b1" at chapter index 4
      // gives "b1_5".
      String chapterKey = bookId + "_" + (this.binder.page.getChapterIndex() + 1);
      ChapterCommentBean chapterComment = ((ReaderActivity)this.binder.activity).chapterComments.get(chapterKey);
      // The count stays 0 when no comment data is cached under this key.
      int i = 0;
      if (chapterComment != null)
        i = chapterComment.getInfo().getBlogcount();
      String title = this.binder.page.getTitle();
      ((ReaderActivity)this.binder.activity).openChapterComments(bookId, chapterKey, title, i);
      AnalyticsTracker.trackChapterComment(this.binder.activity, "章节末尾参与讨论点击");
      AnalyticsTracker.trackAllPostOpenByDay(this.binder.activity);
    }
  }
}

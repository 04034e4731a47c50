/*
 * Opens the comment screen for the chapter on the binder's current page when clicked. It first
 * leaves reader state 1 if active, then passes the book id, a chapter key, the title and a cached
 * post count to openChapterComments, and makes two tracking calls.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentBean;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class ChapterTailCommentListener
  implements View.OnClickListener
{
  private PageBinder binder;

  ChapterTailCommentListener(PageBinder binder)
  {
    this.binder = binder;
  }

  public final void onClick(View view)
  {
    // The instanceof check keeps the later casts safe. Without an activity or page, the click is
    // ignored.
    if ((this.binder.activity != null) && ((this.binder.activity instanceof ReaderActivity)) && (this.binder.page != null))
    {
      if (((ReaderActivity)this.binder.activity).readerState == 1)
        ((ReaderActivity)this.binder.activity).leaveReaderState();
      String bookId = ((ReaderActivity)this.binder.activity).bookId;
      // The key appends the one-based chapter number to the book id, so index 0 gives "id_1".
      String chapterKey = bookId + "_" + (this.binder.page.getChapterIndex() + 1);
      ChapterCommentBean chapterComment = ((ReaderActivity)this.binder.activity).chapterComments.get(chapterKey);
      // The post count stays 0 when chapterComments holds nothing for the key.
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

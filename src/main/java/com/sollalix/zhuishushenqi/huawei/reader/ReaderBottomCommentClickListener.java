/*
 * Opens the comment screen for the binder's current chapter when clicked. It first leaves reader
 * state 1, then calls openChapterComments with the book id, chapter key, title and cached post
 * count, and tracks the bottom-entry label.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentBean;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class ReaderBottomCommentClickListener
  implements View.OnClickListener
{
  private PageBinder binder;

  ReaderBottomCommentClickListener(PageBinder binder)
  {
    this.binder = binder;
  }

  public final void onClick(View view)
  {
    // Missing or non-ReaderActivity hosts and a null page make the click do nothing.
    if ((this.binder.activity != null) && ((this.binder.activity instanceof ReaderActivity)) && (this.binder.page != null))
    {
      if (((ReaderActivity)this.binder.activity).readerState == 1)
        ((ReaderActivity)this.binder.activity).leaveReaderState();
      String bookId = ((ReaderActivity)this.binder.activity).bookId;
      // The chapter index is one-based in the key, so book "x" at index 9 gives "x_10".
      String chapterKey = bookId + "_" + (this.binder.page.getChapterIndex() + 1);
      ChapterCommentBean chapterComment = ((ReaderActivity)this.binder.activity).chapterComments.get(chapterKey);
      // The post count defaults to 0 without cached comment data.
      int i = 0;
      if (chapterComment != null)
        i = chapterComment.getInfo().getBlogcount();
      String title = this.binder.page.getTitle();
      ((ReaderActivity)this.binder.activity).openChapterComments(bookId, chapterKey, title, i);
      AnalyticsTracker.trackChapterComment(this.binder.activity, "阅读器底部评论入口点击");
      AnalyticsTracker.trackAllPostOpenByDay(this.binder.activity);
    }
  }
}

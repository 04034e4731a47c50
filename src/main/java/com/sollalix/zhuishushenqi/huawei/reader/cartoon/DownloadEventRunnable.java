/*
 * Handles a ChapterEvent2 for the download activity. It shows a toast through ActivityStack and,
 * when the event's book id equals the activity's, updates the download button.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.sollalix.zhuishushenqi.huawei.event.ChapterEvent2;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class DownloadEventRunnable implements Runnable
{
  private CartoonReaderDownLoadActivity activity;
  private ChapterEvent2 event;
  
  DownloadEventRunnable(CartoonReaderDownLoadActivity activity, ChapterEvent2 event)
  {
    this.activity = activity;
    this.event = event;
  }
  
  @Override
  public final void run()
  {
    // Any exception, such as one from a null book id on the activity, is caught and ignored.
    try
    {
      ActivityStack.showToast(this.activity, "");
      if (this.activity.bookId.equals(this.event.getBookId()))
      {
        this.activity.updateDownloadButton();
        return;
      }
    }
    catch (Exception e)
    {
    }
  }
}

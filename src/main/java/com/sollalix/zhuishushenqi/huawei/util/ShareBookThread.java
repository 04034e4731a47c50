/*
 * Reports a book share on a separate thread, then posts a DownloadEvent on the app's event bus.
 * Nothing happens when bookId is null, and exceptions are printed and dropped.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import com.sollalix.zhuishushenqi.huawei.event.DownloadEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;

final class ShareBookThread extends Thread
{
  private String bookId;
  private String source;

  ShareBookThread(String paramString1, String paramString2)
  {
    this.bookId = paramString1;
    this.source = paramString2;
  }

  public final void run()
  {
    try
    {
      if (this.bookId != null)
      {
        // source collapses to two labels: launch stays launch, and anything else, including null,
        // becomes the post label, which is stored in the static ActivityStack.shareSource before
        // reporting.
        if ("launch".equals(this.source))
          ActivityStack.shareSource = "launch";
        else
          ActivityStack.shareSource = "fl-share-book-post";
        UserSession.reportShare(this.bookId, ActivityStack.shareSource);
        EventBus.getInstance().post(new DownloadEvent());
      }
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

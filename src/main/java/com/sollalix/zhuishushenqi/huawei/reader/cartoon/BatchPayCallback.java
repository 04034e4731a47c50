/*
 * Task listener for a batch chapter purchase on one book. onResult treats the result as a
 * BatchPayResponse. Only when that response is OK and lists at least one chapter does it pass
 * those chapters, with the stored book id, to DownloadManager2.savePageUrls and then call the
 * activity's notifyNoDownload.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.util.List;

final class BatchPayCallback implements TaskListener
{
  private CartoonReaderDownLoadActivity activity;
  private String bookId;
  
  BatchPayCallback(CartoonReaderDownLoadActivity activity, String bookId)
  {
    this.activity = activity;
    this.bookId = bookId;
  }
  
  @Override
  public final void onResult(Object result)
  {
    BatchPayResponse response = (BatchPayResponse)result;
    // The null check has to come before size(). A failed response, a null chapter list or an empty
    // one leaves the activity unchanged.
    if ((response.isOk()) && (response.getChapters() != null))
    {
      List<BatchPayResponse.ChaptersBean> chapters = response.getChapters();
      if (chapters.size() > 0)
      {
        DownloadManager2.getInstance();
        DownloadManager2.savePageUrls(chapters, this.bookId);
        this.activity.notifyNoDownload();
      }
    }
  }
  
  @Override
  public final void onStart(Object result)
  {
    // onStart shows a toast through ActivityStack and does not read its argument.
    ActivityStack.showToast(this.activity, "");
  }
}

/*
 * Starts downloading the activity's book for its toc id through DownloadManager2. In that order it
 * then updates the download button, refreshes the download list, reloads the downloaded-chapter
 * adapter and posts a DownloadChangedEvent on the bus.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.DownloadChangedEvent;

final class RefreshDownloadRunnable implements Runnable
{
  private CartoonReaderDownLoadActivity activity;
  
  RefreshDownloadRunnable(CartoonReaderDownLoadActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    DownloadManager2.getInstance().startDownload(this.activity.bookId, this.activity.tocId);
    this.activity.updateDownloadButton();
    this.activity.refreshDownloadList(false);
    this.activity.downloadedAdapter.reload();
    BusProvider.getInstance().post(new DownloadChangedEvent());
  }
}

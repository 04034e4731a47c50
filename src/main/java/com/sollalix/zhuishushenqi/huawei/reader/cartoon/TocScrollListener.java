/*
 * Keeps the table-of-contents seek bar in step with the chapter list. It also records in
 * pendingRefresh whether the list is moving, which TocSeekBarListener reads.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.widget.AbsListView;

final class TocScrollListener
  implements AbsListView.OnScrollListener
{
  private CartoonReaderTocDialog dialog;
  
  TocScrollListener(CartoonReaderTocDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    if (this.dialog.sortDown)
    {
      // Both sort orders use the same mapping, and the first and last scroll positions are
      // skipped. Example: 100 items with 10 visible and the first at 30 set the progress to 70.
      if ((firstVisibleItem != 0) && (firstVisibleItem != totalItemCount - visibleItemCount))
        this.dialog.progressSeek.setProgress(totalItemCount - firstVisibleItem);
      return;
    }
    if ((firstVisibleItem != 0) && (firstVisibleItem != totalItemCount - visibleItemCount))
    {
      this.dialog.progressSeek.setProgress(totalItemCount - firstVisibleItem);
      return;
    }
  }
  
  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // State 0 is AbsListView.SCROLL_STATE_IDLE. Any other state marks the list as moving.
    if (scrollState == 0)
    {
      this.dialog.pendingRefresh = false;
      return;
    }
    this.dialog.pendingRefresh = true;
  }
}

/*
 * Updates the download activity from a TextEvent. When the activity's book id does not equal the
 * event's text, it shows a short toast and resets the download button to empty dark text with the
 * pause-all icon at its left. Equal ids change nothing.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.widget.Toast;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.event.TextEvent;

final class DownloadQueuedRunnable implements Runnable
{
  private CartoonReaderDownLoadActivity activity;
  private TextEvent event;
  
  DownloadQueuedRunnable(CartoonReaderDownLoadActivity activity, TextEvent event)
  {
    this.activity = activity;
    this.event = event;
  }
  
  @Override
  public final void run()
  {
    try
    {
      // Any exception, including one from a null book id, is caught and dropped.
      if (!this.activity.bookId.equals(this.event.getText()))
      {
        Toast.makeText(this.activity, "已加入下载队列", Toast.LENGTH_SHORT).show();
        this.activity.downloadButtonText.setText("");
        this.activity.downloadButtonText.setTextColor(this.activity.getResources().getColor(R.color.dark_text_color));
        // The three later drawable ids are zero, so only the left drawable is set.
        this.activity.downloadButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cartoon_pause_all, 0, 0, 0);
        return;
      }
    }
    catch (Exception e)
    {
    }
  }
}

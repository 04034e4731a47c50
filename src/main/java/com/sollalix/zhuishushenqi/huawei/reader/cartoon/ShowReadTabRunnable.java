/*
 * Switches the download screen to the full chapter grid. addDownloadLine turns red, myDownloadLine
 * turns gray, allChapterGrid is shown and downloadedGrid is hidden, the reverse of
 * ShowDownloadTabRunnable.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.view.View;
import com.sollalix.zhuishushenqi.huawei.R;

final class ShowReadTabRunnable implements Runnable
{
  private CartoonReaderDownLoadActivity activity;
  
  ShowReadTabRunnable(CartoonReaderDownLoadActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    this.activity.addDownloadLine.setBackgroundColor(this.activity.getResources().getColor(R.color.btn_bg_red_zs));
    this.activity.myDownloadLine.setBackgroundColor(this.activity.getResources().getColor(R.color.bg_gray));
    this.activity.downloadedGrid.setVisibility(View.GONE);
    this.activity.allChapterGrid.setVisibility(View.VISIBLE);
  }
}

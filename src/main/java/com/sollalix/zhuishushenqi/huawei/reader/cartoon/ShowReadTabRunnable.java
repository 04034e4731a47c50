package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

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
    this.activity.downloadedGrid.setVisibility(8);
    this.activity.allChapterGrid.setVisibility(0);
  }
}

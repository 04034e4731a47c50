/*
 * Runnable for the download activity that calls SVProgressHUD.b with the activity only when
 * SVProgressHUD.a returns true for it.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.sollalix.zhuishushenqi.huawei.ui.dialog.SVProgressHUD;

final class DismissProgressRunnable implements Runnable
{
  private CartoonReaderDownLoadActivity activity;
  
  DismissProgressRunnable(CartoonReaderDownLoadActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    if (SVProgressHUD.a(this.activity))
    {
      SVProgressHUD.b(this.activity);
    }
  }
}

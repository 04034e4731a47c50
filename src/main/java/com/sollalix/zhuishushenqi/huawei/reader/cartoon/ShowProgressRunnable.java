/*
 * Runnable that calls SVProgressHUD.a with the download activity and a text argument, so that call
 * can be posted to run later.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.sollalix.zhuishushenqi.huawei.ui.dialog.SVProgressHUD;

final class ShowProgressRunnable implements Runnable
{
  private CartoonReaderDownLoadActivity activity;
  
  ShowProgressRunnable(CartoonReaderDownLoadActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    SVProgressHUD.a(this.activity, "");
  }
}

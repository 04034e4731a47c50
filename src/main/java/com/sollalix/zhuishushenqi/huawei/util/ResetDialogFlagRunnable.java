/*
 * Clears DialogUtil's static sendVoucherShowing flag when run.
 */
package com.sollalix.zhuishushenqi.huawei.util;

final class ResetDialogFlagRunnable
  implements Runnable
{
  @Override
  public final void run()
  {
    DialogUtil.sendVoucherShowing = false;
  }
}

/*
 * When run, clears the app-wide MyApplication.monthlyOpened flag; the activity passed to the
 * constructor is not kept.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.MyApplication;

final class OpenMonthlyResetRunnable
  implements Runnable
{
  OpenMonthlyResetRunnable(OPenMonthlySuccessActivity paramOPenMonthlySuccessActivity)
  {
  }

  public final void run()
  {
      MyApplication.monthlyOpened = false;
  }
}

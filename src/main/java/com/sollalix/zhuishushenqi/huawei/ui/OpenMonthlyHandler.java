/*
 * Handler that adds no handling of its own: every message goes to the base Handler, and the
 * activity argument is not kept.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Handler;
import android.os.Message;

final class OpenMonthlyHandler extends Handler
{
  OpenMonthlyHandler(OPenMonthlySuccessActivity paramOPenMonthlySuccessActivity)
  {
  }

  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
  }
}

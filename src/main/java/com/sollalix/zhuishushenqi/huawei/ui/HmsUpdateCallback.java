/*
 * After an HMS connection attempt reports its result, starts the HMS update check for the splash
 * activity, but only when the result code is 0.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import com.huawei.android.hms.agent.HMSAgent;

final class HmsUpdateCallback
  implements com.huawei.android.hms.agent.common.a.a_2
{
  private SplashActivity activity;

  HmsUpdateCallback(SplashActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void a(int result)
  {
    if (result == 0)
      HMSAgent.checkUpdate(this.activity);
  }
}

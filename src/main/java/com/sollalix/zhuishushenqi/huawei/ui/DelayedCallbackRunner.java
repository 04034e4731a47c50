/*
 * Runnable that, when run, passes the time given at construction to the splash callback's
 * onDelayElapsed. Only the callback and the time are kept.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

final class DelayedCallbackRunner
  implements Runnable
{
  private SplashActivity.SplashCallback callback;
  private long time;

  DelayedCallbackRunner(SplashActivity activity, SplashActivity.SplashCallback callback, long time)
  {
    this.callback = callback;
    this.time = time;
  }

  @Override
  public final void run()
  {
    this.callback.onDelayElapsed(this.time);
  }
}

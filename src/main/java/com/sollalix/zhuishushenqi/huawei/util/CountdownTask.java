/*
 * Runs on the Timer thread once a second, lowering the owner's countdown by one but never below
 * zero.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.os.Message;

import java.util.TimerTask;

final class CountdownTask extends TimerTask
{
  private ShareLoginHelper owner;

  CountdownTask(ShareLoginHelper paramShareLoginHelper)
  {
    this.owner = paramShareLoginHelper;
  }

  public final void run()
  {
    if (this.owner.countdown > 0)
      this.owner.countdown -= 1;
    // The value goes through the owner's Handler so updateCountdown runs on the handler's looper
    // thread, not the Timer thread.
    Message message = new Message();
    message.what = 1;
    message.arg1 = this.owner.countdown;
    this.owner.handler.sendMessage(message);
  }
}

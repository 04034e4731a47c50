/*
 * Forwards ShareSDK authorisation results to ShareLoginHelper's handler, so ShareHandler processes
 * them on the handler's thread instead of the SDK's callback thread. Each outcome becomes a
 * Message: what 11 for complete, 12 for error, 13 for cancel, with the action code in arg2 and the
 * Platform in obj.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class ShareActionListener
  implements PlatformActionListener
{
  private ShareLoginHelper owner;

  ShareActionListener(ShareLoginHelper paramShareLoginHelper)
  {
    this.owner = paramShareLoginHelper;
  }

  /**
   * The result map is not forwarded; ShareHandler reads user id, token and name from the
   * platform's own db.
   */
  public final void onComplete(Platform paramPlatform, int paramInt, HashMap<String, Object> paramHashMap)
  {
    Message message = new Message();
    message.what = 11;
    message.arg2 = paramInt;
    message.obj = paramPlatform;
    this.owner.handler.sendMessage(message);
  }

  public final void onError(Platform paramPlatform, int paramInt, Throwable paramThrowable)
  {
    // The error is printed here, while the Message itself carries only the platform and action
    // code.
    paramThrowable.printStackTrace();
    Message message = new Message();
    message.what = 12;
    message.arg2 = paramInt;
    message.obj = paramPlatform;
    this.owner.handler.sendMessage(message);
  }

  public final void onCancel(Platform paramPlatform, int paramInt)
  {
    Message message = new Message();
    message.what = 13;
    message.arg2 = paramInt;
    message.obj = paramPlatform;
    this.owner.handler.sendMessage(message);
  }
}

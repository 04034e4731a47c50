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

  public final void onComplete(Platform paramPlatform, int paramInt, HashMap<String, Object> paramHashMap)
  {
    Message localMessage = new Message();
    localMessage.what = 11;
    localMessage.arg2 = paramInt;
    localMessage.obj = paramPlatform;
    this.owner.handler.sendMessage(localMessage);
  }

  public final void onError(Platform paramPlatform, int paramInt, Throwable paramThrowable)
  {
    paramThrowable.printStackTrace();
    Message localMessage = new Message();
    localMessage.what = 12;
    localMessage.arg2 = paramInt;
    localMessage.obj = paramPlatform;
    this.owner.handler.sendMessage(localMessage);
  }

  public final void onCancel(Platform paramPlatform, int paramInt)
  {
    Message localMessage = new Message();
    localMessage.what = 13;
    localMessage.arg2 = paramInt;
    localMessage.obj = paramPlatform;
    this.owner.handler.sendMessage(localMessage);
  }
}

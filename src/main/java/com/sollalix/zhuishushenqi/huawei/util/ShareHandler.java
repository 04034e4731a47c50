package com.sollalix.zhuishushenqi.huawei.util;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;

final class ShareHandler extends Handler
{
  private ShareLoginHelper owner;

  ShareHandler(ShareLoginHelper paramShareLoginHelper)
  {
    this.owner = paramShareLoginHelper;
  }

  public final void handleMessage(Message msg)
  {
    try
    {
      switch (msg.what)
      {
      case 1:
        this.owner.updateCountdown(msg.arg1);
        return;
      case 11:
        Platform localPlatform = (Platform)msg.obj;
        String str2 = localPlatform.getDb().getUserId();
        String str3 = localPlatform.getDb().getToken();
        String str4 = localPlatform.getDb().getUserName();
        BindPhoneCallback localBindPhoneCallback = new BindPhoneCallback(this.owner, this.owner.platformName, str4);
        ApiClient.getInstance();
        ApiClient.getApi().bindPlatformAccount(this.owner.platformName, str3, str2, UserSession.getAccount().getToken(), localBindPhoneCallback);
        return;
      case 12:
        ActivityStack.showToast(this.owner.activity, this.owner.platformName + "");
        return;
      case 13:
        ActivityStack.showToast(this.owner.activity, this.owner.platformName + "");
        return;
      default:
        return;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}

/*
 * Runs on the looper thread of ShareLoginHelper's handler and dispatches messages from
 * CountdownTask (what 1) and ShareActionListener (11, 12, 13). A tick goes to updateCountdown; a
 * completed authorisation reads the platform's stored user id, token and name and requests a bind
 * against the session token; errors and cancels show a toast; other codes are ignored.
 */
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
      // Any exception, such as a missing platform db or account, is printed and the message
      // dropped.
      switch (msg.what)
      {
      case 1:
        this.owner.updateCountdown(msg.arg1);
        return;
      case 11:
        Platform platform = (Platform)msg.obj;
        String userId = platform.getDb().getUserId();
        String token = platform.getDb().getToken();
        String userName = platform.getDb().getUserName();
        // The callback gets the user name, so onLoginResult later receives the platform name and
        // user name.
        BindPhoneCallback callback = new BindPhoneCallback(this.owner, this.owner.platformName, userName);
        ApiClient.getInstance();
        // The platform token is passed second and the platform user id third.
        ApiClient.getApi().bindPlatformAccount(this.owner.platformName, token, userId, UserSession.getAccount().getToken(), callback);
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
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

/*
 * Receives the outcome of the Xiaomi authorisation started by ShareLoginHelper.login. On success
 * it asks the API to bind the returned string to the logged-in account, with BindPhoneCallback
 * reporting the result; on failure it shows a toast.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.widget.Toast;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.util.auth.AuthCallback;

final class ShareAuthListener
  implements AuthCallback
{
  private ShareLoginHelper owner;

  ShareAuthListener(ShareLoginHelper paramShareLoginHelper)
  {
    this.owner = paramShareLoginHelper;
  }

  public final void onSuccess(String paramString)
  {
    try
    {
      ShareLoginHelper helper = this.owner;
      // Set on the helper so later toasts and callbacks use this platform name.
      helper.platformName = "xiaomi";
      BindPhoneCallback callback = new BindPhoneCallback(this.owner, this.owner.platformName, "");
      ApiClient.getInstance();
      // Arguments are the platform name, the authorisation string, the app id as text, the session
      // token, then the listener; any exception, such as a missing account, is swallowed silently.
      ApiClient.getApi().bindPlatformAccount(this.owner.platformName, paramString, String.valueOf(AppConstants.AUTH_APP_ID), UserSession.getAccount().getToken(), callback);
      return;
    }
    catch (Exception e)
    {
    }
  }

  public final void onFailure()
  {
    Toast.makeText(this.owner.activity, "", Toast.LENGTH_SHORT).show();
  }
}

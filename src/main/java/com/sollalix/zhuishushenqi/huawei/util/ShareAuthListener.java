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

  public final void onFailure(String paramString)
  {
    try
    {
      ShareLoginHelper localShareLoginHelper = this.owner;
      localShareLoginHelper.platformName = "";
      BindPhoneCallback localBindPhoneCallback = new BindPhoneCallback(this.owner, this.owner.platformName, "");
      ApiClient.getInstance();
      ApiClient.getApi().bindPlatformAccount(this.owner.platformName, paramString, String.valueOf(AppConstants.AUTH_APP_ID), UserSession.getAccount().getToken(), localBindPhoneCallback);
      return;
    }
    catch (Exception localException)
    {
    }
  }

  public final void onSuccess()
  {
    Toast.makeText(this.owner.activity, "", 0).show();
  }
}

/*
 * Handles the result of a Huawei ID sign-in request started by HuaweiSignInManager.signIn. On
 * success it posts a HuaweiSignInEvent with the account token, open id, name and photo URL to the
 * event bus. Status 2001 starts the login intent with request code 1002, and status 2002 starts
 * the authorization intent with 1003. The manager's onActivityResult handles both. Any other
 * status, or an exception, shows a toast on the manager's current activity.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.content.Intent;

import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.hms.support.api.hwid.SignInResult;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.HuaweiSignInEvent;

/**
 * A callback for login
 */
final class SignInResultCallback implements ResultCallback {

  /**
   * Used only for its activity field, so results go to whatever activity getInstance stored last.
   */
  private HuaweiSignInManager manager;

  SignInResultCallback(HuaweiSignInManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onResult(Object result) {
    SignInResult signInResult = (SignInResult) result;
    try {
      if (signInResult.isSuccess()) {
        LogUtil.error("HuaweiApiClientSign", signInResult.getSignInHuaweiId().toString());
        SignInHuaweiId acct = signInResult.getSignInHuaweiId();
        // The event is posted only for a non-null account.
        if (acct != null) {
          BusProvider.getInstance().post(
              new HuaweiSignInEvent(acct.getAccessToken(), acct.getOpenId(), acct.getDisplayName(),
                  acct.getPhotoUrl()));
        }
        LogUtil.error("HuaweiApiClientSign", "openid:" + acct.getOpenId());
        LogUtil.error("HuaweiApiClientSign", "昵称:" + acct.getDisplayName());
        LogUtil.error("HuaweiApiClientSign", "头像url:" + acct.getPhotoUrl());
      } else {
        LogUtil.info("HuaweiApiClientSign",
            "onResult, SignInResult-Status: " + signInResult.getStatus().toString());

        // For 2001 the manager retries signIn once login returns OK.
        if (signInResult.getStatus().getStatusCode() == 2001) {
          Intent intent = signInResult.getData();
          if (intent != null) {
            manager.activity.startActivityForResult(intent, 1002);
          } else {
            ActivityStack.showToast(manager.activity, "华为账号未登录");
          }
        } else if (signInResult.getStatus().getStatusCode() == 2002) {
          Intent intent = signInResult.getData();
          if (intent != null) {
            manager.activity.startActivityForResult(intent, 1003);
          } else {
            ActivityStack.showToast(manager.activity, "华为账号未授权");
          }
        } else {
          ActivityStack.showToast(manager.activity,
              "华为账号登录失败" + signInResult.getStatus().getStatusCode());
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      ActivityStack.showToast(manager.activity, "华为账号登录失败");
    }
  }
}

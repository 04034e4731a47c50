/*
 * Receives the sign-out result, logs its status and disconnects the manager's client.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.hwid.SignOutResult;

/**
 * A callback for SignOutResult
 */
final class SignOutResultCallback implements ResultCallback {

  private HuaweiSignInManager manager;
  SignOutResultCallback(HuaweiSignInManager manager) {
    this.manager = manager;
  }

  @Override public final void onResult(Object result) {
    SignOutResult signOutResult = (SignOutResult) result;
    LogUtil.error("HuaweiApiClientSign",
        "onResult, SignOutResult-Status: " + signOutResult.getStatus().toString());
    // The client is disconnected whatever the status, so a later signIn has to connect again.
    manager.disconnect();
  }
}

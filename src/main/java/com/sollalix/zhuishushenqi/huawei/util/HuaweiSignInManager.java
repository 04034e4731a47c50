/*
 * Manages Huawei ID sign-in through one shared HuaweiApiClient and reports the signed-in account
 * on the event bus. buildApiClient must run before connect, signIn or signOut, because each of
 * them does nothing while the client is null. signIn connects first if needed and hands the
 * sign-in result to SignInResultCallback. That callback may start activities with request codes
 * 1002 or 1003, and onActivityResult here handles them. Connection failures that the user can fix
 * start a resolution activity with code 1001, and the result comes back through the same method.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.hwid.HuaweiId;
import com.huawei.hms.support.api.hwid.HuaweiIdSignInOptions;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.hms.support.api.hwid.SignInResult;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.HuaweiSignInEvent;

public final class HuaweiSignInManager implements HuaweiApiClient.ConnectionCallbacks,
                                      HuaweiApiClient.OnConnectionFailedListener {

  private static HuaweiSignInManager instance;
  /**
   * Left package-private so SignInResultCallback can start activities and show toasts on it.
   */
  Activity activity;
  private HuaweiApiClient apiClient;
  /**
   * Stops onConnectionFailed from launching a second resolution while one is pending; it is reset
   * when code 1001 returns.
   */
  private boolean resolvingError = false;

  /**
   * Each call replaces the stored activity, so the instance always uses the most recent caller's
   * activity for the client, toasts and resolution screens.
   */
  public static HuaweiSignInManager getInstance(Activity activity) {
    if (instance == null) {
      instance = new HuaweiSignInManager();
    }
    instance.activity = activity;
    return instance;
  }

  /**
   * Replaces any earlier client without disconnecting it; call this once the activity is set.
   */
  public final void buildApiClient() {
    HuaweiIdSignInOptions signInOptions = new HuaweiIdSignInOptions.Builder(
        HuaweiIdSignInOptions.DEFAULT_SIGN_IN).requestUid()
        .build();
    apiClient =
        new HuaweiApiClient.Builder(activity).addApi(HuaweiId.SIGN_IN_API, signInOptions)
            .addScope(HuaweiId.HUAEWEIID_BASE_SCOPE)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .build();
  }

  public final void connect() {
    if (apiClient != null) {
      LogUtil.error("HuaweiApiClientSign",
          "onStart, ErrorCode: " + HuaweiApiAvailability.getInstance()
              .isHuaweiMobileServicesAvailable(activity));
      apiClient.connect();
    }
  }

  public final void disconnect() {
    if (apiClient != null) {
      LogUtil.error("HuaweiApiClientSign",
          "onStop, ErrorCode: " + HuaweiApiAvailability.getInstance()
              .isHuaweiMobileServicesAvailable(activity));
      apiClient.disconnect();
    }
  }

  public final boolean isConnected() {
    if (apiClient != null) {
      return apiClient.isConnected();
    }
    return false;
  }

  /**
   * Sign in with Huawei ID
   */
  public final void signIn() {
    // When the client is not connected, this only starts a connection and does not sign in, so the
    // caller must call signIn again after connecting.
    if (apiClient != null) {
      if (!apiClient.isConnected()) {
        connect();
      } else {
        HuaweiId.HuaweiIdApi.signIn(apiClient).setResultCallback(new SignInResultCallback(this));
      }
    }
  }

  /**
   * Sign out the Huawei ID
   */
  public final void signOut() {
    // Sign-out is skipped while disconnected; SignOutResultCallback disconnects the client
    // afterwards.
    if (apiClient != null && apiClient.isConnected()) {
      HuaweiId.HuaweiIdApi.signOut(apiClient).setResultCallback(new SignOutResultCallback(this));
    }
  }

  public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Code 1002 is a login screen started by SignInResultCallback; on success sign-in is retried,
    // and by then the account should be available.
    if (requestCode == 1002) {
      if (resultCode == Activity.RESULT_OK) {
        signIn();
      } else {
        LogUtil.error("HuaweiApiClientSign", "用户登录失败或者未登录");
      }
    } else if (requestCode == 1003) {
      if (resultCode == Activity.RESULT_OK) {
        LogUtil.error("HuaweiApiClientSign", "用户已经授权");
        SignInResult result = HuaweiId.HuaweiIdApi.getSignInResultFromIntent(intent);
        if (result.isSuccess()) {
          LogUtil.error("HuaweiApiClientSign", "用户授权成功，直接返回帐号信息");
          SignInHuaweiId acct = result.getSignInHuaweiId();
          if (acct != null) {
            BusProvider.getInstance().post(
                new HuaweiSignInEvent(acct.getAccessToken(), acct.getOpenId(), acct.getDisplayName(),
                    acct.getPhotoUrl()));
            LogUtil.error("HuaweiApiClientSign", "openid:==" + acct.getOpenId());
            LogUtil.error("HuaweiApiClientSign", "昵称:==" + acct.getDisplayName());
            LogUtil.error("HuaweiApiClientSign", "头像url:==" + acct.getPhotoUrl());
          }
        } else {
          ActivityStack.showToast(activity, "华为账号授权失败" + result.getStatus().toString());
        }
      } else {
        ActivityStack.showToast(activity, "华为账号未授权");
      }
    } else if (requestCode == 1001) {
      LogUtil.error("HuaweiApiClientSign",
          "onActivityResult, ResultCode: " + resultCode + ", Intent: " + intent);
      resolvingError = false;
      try {
        if (resultCode == Activity.RESULT_OK) {
          int errorCode = intent.getIntExtra("intent.extra.RESULT", 0);
          // If the extra is missing it counts as 0; any non-success value is checked again against
          // current service availability before it is classified.
          int errCode = errorCode;
          if (errCode != ConnectionResult.SUCCESS) {
            errCode =
                HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(activity);
          }

          if (errCode == ConnectionResult.SUCCESS) {
            LogUtil.error("HuaweiApiClientSign", "错误成功解决");
            // Avoids starting a second connection when the client is already connecting or
            // connected.
            if (!apiClient.isConnecting() && !apiClient.isConnected()) {
              apiClient.connect();
            }
          } else if (errCode == 13) {
            LogUtil.error("HuaweiApiClientSign", "解决错误过程被用户取消");
          } else if (errCode == 8) {
            LogUtil.error("HuaweiApiClientSign", "发生内部错误，重试可以解决");
          } else {
            LogUtil.error("HuaweiApiClientSign", "未知返回码");
          }
        } else {
          LogUtil.error("HuaweiApiClientSign", "调用解决方案发生错误");
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public final void onConnected() {
    LogUtil.error("HuaweiApiClientSign", "onConnected, IsConnected: " + apiClient.isConnected());
  }

  @Override
  public final void onConnectionSuspended(int errorCode) {
    LogUtil.error("HuaweiApiClientSign",
        "onConnectionSuspended, cause: " + errorCode + ", IsConnected: " + apiClient.isConnected());
  }

  @Override
  public final void onConnectionFailed(ConnectionResult connResult) {
    LogUtil.error("HuaweiApiClientSign", "onConnectionFailed, ErrorCode: " + connResult.getErrorCode());

    // Only the first failure is resolved while a resolution is pending; later failures are only
    // logged.
    if (!resolvingError) {
      int errorCode = connResult.getErrorCode();
      HuaweiApiAvailability availability = HuaweiApiAvailability.getInstance();
      // Errors the user cannot resolve are only logged, and the client stays disconnected.
      if (availability.isUserResolvableError(errorCode)) {
        resolvingError = true;
        availability.resolveError(activity, errorCode, 1001);
      }
    }
  }
}

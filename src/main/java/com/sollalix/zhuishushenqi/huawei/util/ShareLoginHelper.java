/*
 * Drives third-party account binding and verification-code countdowns for an activity. authorize
 * starts ShareSDK authorisation and login starts Xiaomi authorisation; their listeners post to
 * this object's handler or call the API, and results reach the screen through ShareLoginCallback.
 * Requesting a code starts a 60-second countdown, ticked by CountdownTask on a Timer thread and
 * delivered through the handler to updateCountdown. activity, callback, handler, countdown and
 * platformName are package-private so these listener classes can reach them.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.util.auth.XiaomiAuth;

import java.util.Timer;
import java.util.TimerTask;

public final class ShareLoginHelper
{
  /**
   * Shared by all instances because it is static; zero means the first call is always accepted.
   */
  private static long lastClickTime = 0L;
  Activity activity;
  ShareLoginCallback callback;
  private TimerTask countdownTask;
  private Timer countdownTimer;
  /**
   * Created with the helper, so it binds to the looper of the constructing thread; build the
   * helper on the main thread for UI callbacks.
   */
  Handler handler = new ShareHandler(this);
  /**
   * Seconds left; written by startCountdown and the Timer thread, then read when a tick is posted.
   */
  int countdown;
  /**
   * Set by authorize or ShareAuthListener before the bind request; read when building callbacks
   * and toasts.
   */
  String platformName;

  public ShareLoginHelper(Activity paramActivity, ShareLoginCallback paramShareLoginCallback)
  {
    this.activity = paramActivity;
    this.callback = paramShareLoginCallback;
  }

  public final void bindThirdParty(String paramString1, String paramString2)
  {
    ApiClient.getInstance();
    // The listener is null, so the outcome of the code request is not observed here; the countdown
    // starts at once.
    ApiClient.getApi().sendVerifyCode(paramString1, "bind", paramString2, (TaskListener) null);
    startCountdown();
  }

  public final void unbindThirdParty(String paramString)
  {
    ApiClient.getInstance();
    ApiClient.getApi().requestCode(paramString);
    startCountdown();
  }

  public final void login()
  {
    XiaomiAuth.authorize(this.activity, new ShareAuthListener(this));
  }

  public final void authorize(String paramString1, String paramString2)
  {
    // Set before authorising so it is in place when ShareHandler handles the result; the first
    // argument names the ShareSDK platform, the second the label used afterwards.
    this.platformName = paramString2;
    try
    {
      Platform platform = ShareSDK.getPlatform(paramString1);
      platform.setPlatformActionListener(new ShareActionListener(this));
      platform.authorize();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  final void updateCountdown(int paramInt)
  {
    // At zero or below, the task is cancelled so no more ticks arrive; the callback still receives
    // that final value.
    if ((paramInt <= 0) && (this.countdownTask != null))
      this.countdownTask.cancel();
    if (this.callback != null)
      this.callback.onCountdownTick(paramInt);
  }

  private void startCountdown()
  {
    try
    {
      // A fresh Timer and task each call, with countdown reset to 60.
      this.countdownTimer = new Timer();
      this.countdown = 60;
      try
      {
        this.countdownTask = new CountdownTask(this);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // The first tick comes after one second and then every second: 60 now, 59 after one second,
      // 0 after sixty.
      this.countdownTimer.schedule(this.countdownTask, 1000L, 1000L);
      // Shows 60 right away, before the first timer tick.
      updateCountdown(this.countdown);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static boolean isValidInput(String paramString)
  {
    return TextUtils.isEmpty(paramString) ? false : paramString.matches("");
  }

  // True when called again within one second of the last accepted call
  public static boolean isRapidClick()
  {
    long l = System.currentTimeMillis();
    boolean rapid;
    if (l - lastClickTime < 1000L)
    {
      rapid = true;
    }
    else
    {
      // Moves only on accepted calls, so clicks every 600 ms are accepted at 0, 1200 and 2400 ms.
      lastClickTime = l;
      rapid = false;
    }
    return rapid;
  }

  /**
   * Implemented by the hosting screen: onCountdownTick receives each remaining-seconds value, and
   * onLoginResult receives the two strings BindPhoneCallback forwards after a successful bind.
   */
  public static abstract interface ShareLoginCallback
  {
    public abstract void onCountdownTick(int paramInt);

    public abstract void onLoginResult(String paramString1, String paramString2);
  }
}

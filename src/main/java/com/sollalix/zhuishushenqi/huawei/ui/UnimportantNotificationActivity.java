/*
 * Shows the unimportant-notification screen and, when it is created, sends a tracking event with
 * the session id and an empty parameter map. Each time the screen is paused, it calls
 * clearUnimportantNotif on the NotifCountManager instance.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Bundle;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.NotifCountManager;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

public class UnimportantNotificationActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_unimportant_notfif);
    setActionBarTitle("");
    HashMap<String, String> params = new HashMap<>();
    UserSession.trackEvent(this, "771", UserSession.getSessionId(), "70", params);
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // This runs on every pause, not just once, so each time the user leaves the screen the call is
    // made again.
    NotifCountManager.getInstance(this).clearUnimportantNotif();
  }
}

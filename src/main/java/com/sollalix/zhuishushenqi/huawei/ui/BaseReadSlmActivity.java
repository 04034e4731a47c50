/*
 * Base for sliding-menu screens: after the parent's onCreate it sets the menu_frame layout as the
 * content behind the main view, and it passes this activity to b_2.a on pause and b_2.b on resume.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Bundle;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.sollalix.zhuishushenqi.huawei.R;
import com.umeng.a.b_2;

public class BaseReadSlmActivity
  extends SlidingFragmentActivity
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setBehindContentView(getLayoutInflater().inflate(R.layout.menu_frame, null));
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    b_2.a(this);
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    b_2.b(this);
  }
}

/*
 * Base for tabbed screens: subclasses assign tabHost, and setTabWidgetSize hands both sizes to the
 * tab widget, which must be a TabWidgetV2.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.widget.TabHost;

import com.sollalix.zhuishushenqi.huawei.widget.TabWidgetV2;

public abstract class BaseTabActivity
  extends BaseActivity
{
  protected TabHost tabHost;
  
  protected final void setTabWidgetSize(int first, int second)
  {
    ((TabWidgetV2)tabHost.getTabWidget()).setSize(first, second);
  }
}

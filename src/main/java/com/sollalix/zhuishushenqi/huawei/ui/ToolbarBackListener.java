/*
 * Click listener that calls onBackPressed on the activity it was built with each time its view is
 * clicked.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

final class ToolbarBackListener
  implements View.OnClickListener
{
  private BaseActivity activity;

  ToolbarBackListener(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.onBackPressed();
  }
}

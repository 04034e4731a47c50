/*
 * Click listener that calls onAction on the callback it was built with; the activity passed to the
 * constructor is not kept.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

final class LeftActionClickListener
  implements View.OnClickListener
{
  private BaseActivity.ActionCallback listener;

  LeftActionClickListener(BaseActivity paramBaseActivity, BaseActivity.ActionCallback paramActionCallback)
  {
    this.listener = paramActionCallback;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.listener.onAction();
  }
}

/*
 * Click listener that calls onLeftClick on the BaseActivityListener it was given when its view is
 * clicked; the activity argument to the constructor is not stored.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

final class LeftBarClickListener
  implements View.OnClickListener
{
  private BaseActivity.BaseActivityListener listener;

  LeftBarClickListener(BaseActivity paramBaseActivity, BaseActivity.BaseActivityListener paramBaseActivityListener)
  {
    this.listener = paramBaseActivityListener;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.listener.onLeftClick();
  }
}

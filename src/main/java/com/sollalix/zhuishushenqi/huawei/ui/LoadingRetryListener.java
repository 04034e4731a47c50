/*
 * Click listener that calls the loading activity's loadData on every click, restarting its data
 * load from that view.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

final class LoadingRetryListener
  implements View.OnClickListener
{
  private BaseLoadingActivity activity;

  LoadingRetryListener(BaseLoadingActivity paramBaseLoadingActivity)
  {
    this.activity = paramBaseLoadingActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.loadData();
  }
}

/*
 * Click listener that calls the fragment's loadData on every click, so a retry view can start the
 * load again.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

final class LoadingFragmentRetryListener
  implements View.OnClickListener
{
  private BaseLoadingFragment fragment;

  LoadingFragmentRetryListener(BaseLoadingFragment paramBaseLoadingFragment)
  {
    this.fragment = paramBaseLoadingFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.fragment.loadData();
  }
}

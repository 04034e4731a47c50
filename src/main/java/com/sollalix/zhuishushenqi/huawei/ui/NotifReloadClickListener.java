/*
 * On click, reruns NotifFragment.refresh(), the same call a delayed pull-to-refresh makes when an
 * account is present.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

final class NotifReloadClickListener
  implements View.OnClickListener
{
  private NotifFragment fragment;

  NotifReloadClickListener(NotifFragment paramNotifFragment)
  {
    this.fragment = paramNotifFragment;
  }

  public final void onClick(View paramView)
  {
    this.fragment.refresh();
  }
}

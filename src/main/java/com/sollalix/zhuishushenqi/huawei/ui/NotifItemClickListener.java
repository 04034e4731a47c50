/*
 * Opens the screen for a tapped notification row. The list position minus the header count gives
 * the adapter index, and rows of view type 0 or 2 are ignored. Any other row's notification goes
 * through NotifBinderFactory to an Intent, which starts only if it is not null.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.viewbinder.notification.NotifBinderFactory;

final class NotifItemClickListener
  implements AdapterView.OnItemClickListener
{
  private NotifFragment fragment;

  NotifItemClickListener(NotifFragment paramNotifFragment)
  {
    this.fragment = paramNotifFragment;
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Positions below the header count are header views and do nothing.
    if (paramInt >= this.fragment.listView.getHeaderViewsCount())
    {
      int i = paramInt - this.fragment.listView.getHeaderViewsCount();
      int j = this.fragment.adapter.getItemViewType(i);
      // Items of view type 0 or 2 open nothing
      int k = 0;
      if ((j == 0) || (j == 2))
        k = 1;
      if (k == 0)
      {
        Intent intent = NotifBinderFactory.create(this.fragment.adapter.getNotification(i)).getIntent(this.fragment.getActivity());
        if (intent != null)
          this.fragment.startActivity(intent);
      }
    }
  }
}

/*
 * Handles a pull-to-refresh on the notification list. It hides the empty and error views at once,
 * then posts DelayedRefreshRunnable one second later on a Handler for the calling thread's looper.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener
  implements PullToRefreshBase.OnRefreshListener<ListView>
{
  /**
   * Package-visible so DelayedRefreshRunnable can reach the fragment.
   */
  final NotifFragment fragment;

  PullRefreshListener(NotifFragment paramNotifFragment)
  {
    this.fragment = paramNotifFragment;
  }

  public final void onRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase)
  {
    this.fragment.emptyView.setVisibility(View.GONE);
    this.fragment.errorView.setVisibility(View.GONE);
    new Handler().postDelayed(new DelayedRefreshRunnable(this), 1000L);
  }
}

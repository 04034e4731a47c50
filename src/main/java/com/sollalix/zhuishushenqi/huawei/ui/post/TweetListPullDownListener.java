/*
 * Handles pull-to-refresh by hiding the empty view and, after 1000 ms, running
 * TweetListRefreshRunnable on the thread that created the Handler.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class TweetListPullDownListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
  /**
   * Package-visible so the delayed runnable can reach the fragment.
   */
  final TweetListFragment fragment;

  TweetListPullDownListener(TweetListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase)
  {
    this.fragment.emptyView.setVisibility(View.GONE);
    new Handler().postDelayed(new TweetListRefreshRunnable(this), 1000L);
  }
}

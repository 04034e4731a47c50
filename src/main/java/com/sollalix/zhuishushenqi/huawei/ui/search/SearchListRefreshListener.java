/*
 * Answers a pull-to-refresh on the book-list results by reapplying the fragment's current state
 * one second later.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class SearchListRefreshListener
  implements PullToRefreshBase.OnRefreshListener<ListView>
{
  final SearchListFragment fragment;

  SearchListRefreshListener(SearchListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // The Handler uses the calling thread's looper.
    new Handler().postDelayed(new SearchListRefreshRunnable(this), 1000L);
  }
}

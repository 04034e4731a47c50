/*
 * Answers a pull-to-refresh on the book results by reloading them one second later through
 * BookListRefreshRunnable.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class BookListRefreshListener
  implements PullToRefreshBase.OnRefreshListener<ListView>
{
  final SearchBookFragment fragment;

  BookListRefreshListener(SearchBookFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // The Handler is bound to the calling thread's looper, so the reload runs on that thread.
    new Handler().postDelayed(new BookListRefreshRunnable(this), 1000L);
  }
}

/*
 * Answers a pull-to-refresh on the book-help list by reapplying the fragment's current state one
 * second later.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class BookHelpRefreshListener
  implements PullToRefreshBase.OnRefreshListener<ListView>
{
  final SearchBookHelpFragment fragment;

  BookHelpRefreshListener(SearchBookHelpFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // The new Handler binds to the calling thread's looper, so the runnable later runs on that
    // same thread.
    new Handler().postDelayed(new BookHelpRefreshRunnable(this), 1000L);
  }
}

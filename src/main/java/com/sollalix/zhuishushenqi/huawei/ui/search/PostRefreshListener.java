/*
 * Answers a pull-to-refresh on the post results by reapplying the fragment's current state one
 * second later.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PostRefreshListener
  implements PullToRefreshBase.OnRefreshListener<ListView>
{
  final SearchPostFragment fragment;

  PostRefreshListener(SearchPostFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // The Handler uses the calling thread's looper, so the runnable runs on that thread.
    new Handler().postDelayed(new PostRefreshRunnable(this), 1000L);
  }
}

/*
 * Loads another page when the list's last item becomes visible. It cancels a running refresh,
 * shows the footer and starts a new LoadMoreTask with a fixed id and "updated".
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.AsyncTask;

import android.view.View;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class TweetListLoadMoreListener
  implements PullToRefreshBase.OnLastItemVisibleListener
{
  private TweetListFragment fragment;

  TweetListLoadMoreListener(TweetListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onLastItemVisible()
  {
    // Only one load-more task runs at a time: a null or FINISHED task lets a new one start, while
    // a pending or running one makes this call do nothing.
    if ((this.fragment.loadMoreTask == null) || (this.fragment.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED))
    {
      this.fragment.footerView.setVisibility(View.VISIBLE);
      if (!UserSession.isTaskIdle(this.fragment.refreshTask))
        this.fragment.refreshTask.cancel(true);
      this.fragment.loadMoreTask = this.fragment.new LoadMoreTask((byte)0);
      this.fragment.loadMoreTask.start(new String[] { "50bff3ec209793513100001c", "updated" });
    }
  }
}

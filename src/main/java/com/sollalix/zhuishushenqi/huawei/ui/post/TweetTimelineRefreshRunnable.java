/*
 * Runs the delayed timeline refresh: a load-more task that UserSession.isTaskIdle reports as busy
 * is cancelled, then the fragment's refresh starts.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class TweetTimelineRefreshRunnable
  implements Runnable
{
  private TweetTimelinePullDownListener pullDownListener;

  TweetTimelineRefreshRunnable(TweetTimelinePullDownListener pullDownListener)
  {
    this.pullDownListener = pullDownListener;
  }

  @Override
  public final void run()
  {
    if (!UserSession.isTaskIdle(this.pullDownListener.fragment.loadMoreTask))
      this.pullDownListener.fragment.loadMoreTask.cancel(true);
    this.pullDownListener.fragment.refresh();
  }
}

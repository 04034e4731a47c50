/*
 * Fetches more timeline tweets when the last item becomes visible, with one load-more task at a
 * time. A running refresh is cancelled and the footer shown. Then a new LoadMoreTask for the
 * fragment's timeline type starts with the account token, user id and last loaded tweet id.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.AsyncTask;

import android.view.View;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class TweetTimelineLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener
{
  private TweetTimelineFragment fragment;

  TweetTimelineLoadMoreListener(TweetTimelineFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onLastItemVisible()
  {
    // A null or FINISHED task allows a new one; a pending or running task makes this call a no-op.
    if ((this.fragment.loadMoreTask == null) || (this.fragment.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED))
    {
      this.fragment.footerView.setVisibility(View.VISIBLE);
      if (!UserSession.isTaskIdle(this.fragment.refreshTask))
        this.fragment.refreshTask.cancel(true);
      this.fragment.loadMoreTask = this.fragment.new LoadMoreTask(this.fragment.timelineType);
      // With 20 tweets the id comes from tweets[19]; an empty list passes null instead.
      String str = null;
      if (this.fragment.tweets.size() > 0)
        str = this.fragment.tweets.get(-1 + this.fragment.tweets.size()).get_id();
      this.fragment.loadMoreTask.start(new String[] { UserSession.getAccount().getToken(), UserSession.getAccount().getUser().getId(), str });
    }
  }
}

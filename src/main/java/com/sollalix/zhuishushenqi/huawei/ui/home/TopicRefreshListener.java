/*
 * Pull-to-refresh handler for the topic list that waits one second, on the calling thread's
 * Handler, before TopicRefreshDelayTask reloads the topics.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class TopicRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
    /**
     * Package-visible so that TopicRefreshDelayTask can reach the fragment.
     */
    final HomeTopicFragment fragment;

    TopicRefreshListener(HomeTopicFragment f)
    {
        this.fragment = f;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase)
    {
        new Handler().postDelayed(new TopicRefreshDelayTask(this), 1000L);
    }
}

/*
 * Handles a pull-to-refresh on BookTopicListFragment's list by hiding the empty view. After 1000
 * ms it runs TopicRefreshRunnable, which reaches the fragment through topicFragment.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class TopicListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final BookTopicListFragment topicFragment;

    TopicListRefreshListener(BookTopicListFragment fragment) {
        this.topicFragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        this.topicFragment.emptyView.setVisibility(View.GONE);
        // The Handler is bound to the calling thread's Looper, so the runnable later runs on that
        // thread.
        new Handler().postDelayed(new TopicRefreshRunnable(this), 1000);
    }
}

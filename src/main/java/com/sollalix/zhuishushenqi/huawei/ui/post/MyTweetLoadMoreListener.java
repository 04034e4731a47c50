/*
 * Loads the next page of the fragment's tweets when the pull-to-refresh list shows its last item.
 * It replaces fragment.loadMoreTask and shows the footer while the page loads.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.AsyncTask;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class MyTweetLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private MyTweetFragment fragment;

    MyTweetLoadMoreListener(MyTweetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLastItemVisible() {
        // A new page starts only when no load-more task exists or the last one finished, so
        // repeated last-item events during a load do nothing.
        if (fragment.loadMoreTask == null || fragment.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED) {
            fragment.footerView.setVisibility(View.VISIBLE);
            if (!UserSession.isTaskFinished(fragment.refreshTask)) {
                fragment.refreshTask.cancel(true);
            }
            fragment.loadMoreTask = fragment.new LoadMoreTask(fragment.getUserId());
            // The last tweet's id is the paging cursor; with 20 tweets it is
            // tweets.get(19).get_id(). An empty list sends null.
            String postId = fragment.tweets.size() > 0 ? fragment.tweets.get(fragment.tweets.size() - 1).get_id() : null;
            fragment.loadMoreTask.start(new String[]{postId});
        }
    }
}

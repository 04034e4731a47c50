/*
 * Fetches the next page of another user's tweets when the list shows its last item. It replaces
 * activity.loadMoreTask and passes it the user id and a paging cursor.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.AsyncTask;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class OtherUserLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private OtherUserActivity activity;


    OtherUserLoadMoreListener(OtherUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLastItemVisible() {
        // Only one load-more runs at a time; last-item events during a running load are dropped.
        if (activity.loadMoreTask == null || activity.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED) {
            activity.footerView.setVisibility(View.VISIBLE);
            // The refresh task is cancelled if it is still running, before the
            // load-more starts.
            if (!UserSession.isTaskFinished(activity.refreshTask)) {
                activity.refreshTask.cancel(true);
            }
            activity.loadMoreTask = activity.new LoadMoreTask(activity);
            // The cursor is the last tweet's id, for example tweets.get(9).get_id() for 10 tweets.
            // An empty list sends "" here, where MyTweetLoadMoreListener sends null.
            String lastId = activity.tweets.size() > 0 ? activity.tweets.get(activity.tweets.size() - 1).get_id() : "";
            activity.loadMoreTask.start(new String[]{activity.userId, lastId});
        }
    }
}

/*
 * Starts the next page of posts for a CommonPostListActivity when its list scrolls to the last
 * item. It reads and replaces the activity's loadMoreTask, refreshTask, blockId and sortKey fields
 * directly.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.AsyncTask;

import android.view.View;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class CommonPostPullRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private CommonPostListActivity activity;

    CommonPostPullRefreshListener(CommonPostListActivity activityParam) {
        this.activity = activityParam;
    }

    @Override
    public final void onLastItemVisible() {
        // A new page starts only when no load-more task exists or the previous one has FINISHED,
        // so a pending or running task blocks repeat triggers. A refresh that
        // UserSession.isTaskDone reports as unfinished is cancelled before the page load starts.
        if (this.activity.loadMoreTask == null || this.activity.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED) {
            this.activity.loadingFooterView.setVisibility(View.VISIBLE);
            if (!UserSession.isTaskDone(this.activity.refreshTask)) {
                this.activity.refreshTask.cancel(true);
            }
            this.activity.loadMoreTask = this.activity.new LoadMorePostsTask();
            // The task receives the block id first and the sort key second.
            this.activity.loadMoreTask.start(new String[]{this.activity.blockId, this.activity.sortKey});
        }
    }
}

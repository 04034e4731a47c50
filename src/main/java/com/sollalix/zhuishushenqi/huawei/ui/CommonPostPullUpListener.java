/*
 * Loads the next page of posts when the last list item becomes visible, passing blockId and
 * sortKey to a new LoadMorePostsTask.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.AsyncTask;

import android.view.View;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.ui.post.CommonPostListActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class CommonPostPullUpListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private CommonPostListActivity activity;

    CommonPostPullUpListener(CommonPostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLastItemVisible() {
        // Nothing starts while an earlier load-more task has not FINISHED, so repeated callbacks
        // give a single request.
        if ((this.activity.loadMoreTask == null) || (this.activity.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED)) {
            this.activity.loadingFooterView.setVisibility(View.VISIBLE);
            // An unfinished refresh is cancelled first so the two tasks are not left running side
            // by side; CommonPostReloadRunnable cancels in the other direction.
            if (!UserSession.isTaskDone(this.activity.refreshTask))
                this.activity.refreshTask.cancel(true);
            this.activity.loadMoreTask = this.activity.new LoadMorePostsTask();
            this.activity.loadMoreTask.start(new String[]{this.activity.blockId, this.activity.sortKey});
        }
    }
}

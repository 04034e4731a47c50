/*
 * Loads the next page of topic posts into BookTopicListFragment when its list scrolls to the last
 * item. It reads and replaces the fragment's loadMoreTask and cancels its refreshTask.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.AsyncTask;

import android.view.View;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class TopicPullRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private BookTopicListFragment topicFragment;

    TopicPullRefreshListener(BookTopicListFragment fragment) {
        this.topicFragment = fragment;
    }

    @Override
    public final void onLastItemVisible() {
        // A new task starts only when none exists or the previous one has FINISHED, which blocks
        // duplicate page loads. The footer spinner is shown, and an unfinished refresh is
        // cancelled before the load starts.
        if (this.topicFragment.loadMoreTask == null || this.topicFragment.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED) {
            this.topicFragment.loadingFooterView.setVisibility(View.VISIBLE);
            if (!UserSession.isTaskDone(this.topicFragment.refreshTask)) {
                this.topicFragment.refreshTask.cancel(true);
            }
            this.topicFragment.loadMoreTask = this.topicFragment.new LoadMoreTask();
            // The arguments are the book id followed by the sortOrder set by the topic sort tabs.
            this.topicFragment.loadMoreTask.start(new String[]{this.topicFragment.getBookId(), this.topicFragment.sortOrder});
        }
    }
}

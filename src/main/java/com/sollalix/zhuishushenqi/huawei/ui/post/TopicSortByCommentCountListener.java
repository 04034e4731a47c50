/*
 * Switches BookTopicListFragment to sorting topics by comment count. The hottest tab takes the
 * selected 16sp style and becomes unclickable, so repeat taps do nothing. The newest tab returns
 * to the 14sp unselected style and can be clicked again.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.graphics.Color;
import android.view.View;

final class TopicSortByCommentCountListener implements View.OnClickListener {
    private BookTopicListFragment topicFragment;

    TopicSortByCommentCountListener(BookTopicListFragment fragment) {
        this.topicFragment = fragment;
    }

    public final void onClick(View view) {
        this.topicFragment.hottestTab.setTextColor(Color.parseColor("#F49194"));
        this.topicFragment.hottestTab.setTextSize(16.0f);
        this.topicFragment.hottestTab.setClickable(false);
        this.topicFragment.newestTab.setTextColor(Color.parseColor("#BDBDBD"));
        this.topicFragment.newestTab.setTextSize(14.0f);
        this.topicFragment.newestTab.setClickable(true);
        // sortOrder is stored before the reload is triggered, because the next load reads it. With
        // a null refreshTask, nothing reloads and only the stored order and tab styles change.
        this.topicFragment.sortOrder = "comment-count";
        if (this.topicFragment.refreshTask != null) {
            this.topicFragment.refreshTask.cancel(true);
            this.topicFragment.pullToRefresh.setRefreshing();
        }
    }
}

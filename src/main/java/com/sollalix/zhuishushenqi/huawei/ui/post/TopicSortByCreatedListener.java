/*
 * Switches BookTopicListFragment to sorting topics by creation time. The newest tab takes the
 * selected 16sp style and becomes unclickable. The hottest tab returns to the 14sp unselected
 * style and can be clicked again.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.graphics.Color;
import android.view.View;

final class TopicSortByCreatedListener implements View.OnClickListener {
    private BookTopicListFragment topicFragment;

    TopicSortByCreatedListener(BookTopicListFragment fragment) {
        this.topicFragment = fragment;
    }

    public final void onClick(View view) {
        this.topicFragment.newestTab.setTextColor(Color.parseColor("#F49194"));
        this.topicFragment.newestTab.setTextSize(16.0f);
        this.topicFragment.newestTab.setClickable(false);
        this.topicFragment.hottestTab.setTextColor(Color.parseColor("#BDBDBD"));
        this.topicFragment.hottestTab.setTextSize(14.0f);
        this.topicFragment.hottestTab.setClickable(true);
        // sortOrder is stored before setRefreshing, so any reload that follows uses created order.
        // When refreshTask is null, the field changes but no reload is started here.
        this.topicFragment.sortOrder = "created";
        if (this.topicFragment.refreshTask != null) {
            this.topicFragment.refreshTask.cancel(true);
            this.topicFragment.pullToRefresh.setRefreshing();
        }
    }
}

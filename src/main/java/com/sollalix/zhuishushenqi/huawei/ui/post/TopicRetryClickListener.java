/*
 * Starts a new post on BookTopicListFragment whenever the attached view is clicked, by calling
 * startNewPost.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

final class TopicRetryClickListener implements View.OnClickListener {
    private BookTopicListFragment topicFragment;

    TopicRetryClickListener(BookTopicListFragment fragment) {
        this.topicFragment = fragment;
    }

    public final void onClick(View view) {
        this.topicFragment.startNewPost();
    }
}

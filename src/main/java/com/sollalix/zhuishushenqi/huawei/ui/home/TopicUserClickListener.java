package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.view.View;

/**
 * The community tab's "mine": the user centre.
 */
final class TopicUserClickListener implements View.OnClickListener {
    private final HomeTopicFragment fragment;

    TopicUserClickListener(HomeTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.openUserCentre();
    }
}

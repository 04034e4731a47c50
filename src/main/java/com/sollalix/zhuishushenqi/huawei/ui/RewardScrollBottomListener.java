package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.widget.ListenedScrollView;

/**
 * The tip page was scrolled to its bottom: the next page of tips.
 */
final class RewardScrollBottomListener implements ListenedScrollView.OnScrollToBottomListener {
    private RewardActivity activity;

    RewardScrollBottomListener(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollToBottom() {
        this.activity.listFragment.loadMore();
    }
}

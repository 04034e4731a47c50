package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * Retry callback. It hands straight to access$4000.
 */
final class ReviewListRetryListener implements BaseActivity.ActionCallback {
    private ReviewListActivity activity;

    ReviewListRetryListener(ReviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        ReviewListActivity.access$4000(this.activity);
    }
}

/*
 * Only holds the ReviewListActivity. Each onAction from BaseActivity's action callback runs
 * writeReview on that activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * Title bar action. It hands straight to writeReview.
 */
final class ReviewListRetryListener implements BaseActivity.ActionCallback {
    private ReviewListActivity activity;

    ReviewListRetryListener(ReviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        this.activity.writeReview();
    }
}

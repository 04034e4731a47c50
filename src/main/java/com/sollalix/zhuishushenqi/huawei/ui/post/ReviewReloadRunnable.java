/*
 * Used by ReviewActivity. Each run calls loadComments with true, where this activity's footer tap
 * and scroll listeners pass false.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

/**
 * Reload runnable. It passes true to loadComments.
 */
final class ReviewReloadRunnable implements Runnable {
    private ReviewActivity activity;

    ReviewReloadRunnable(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.loadComments(true);
    }
}

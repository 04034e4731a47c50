package com.sollalix.zhuishushenqi.huawei.ui.post;

/**
 * Reload runnable. It passes true to access$3900.
 */
final class ReviewReloadRunnable implements Runnable {
    private ReviewActivity activity;

    ReviewReloadRunnable(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ReviewActivity.access$3900(this.activity, true);
    }
}

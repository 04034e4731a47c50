package com.sollalix.zhuishushenqi.huawei.ui.post;

/**
 * Calls reset before refresh, so the page is cleared before it loads again.
 */
final class OtherUserReloadRunnable implements Runnable {
    private OtherUserActivity activity;

    OtherUserReloadRunnable(OtherUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.reset();
        activity.refresh();
    }
}

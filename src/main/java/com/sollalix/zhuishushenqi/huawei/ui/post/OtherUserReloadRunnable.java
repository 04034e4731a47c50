package com.sollalix.zhuishushenqi.huawei.ui.post;

/**
 * Calls reset before access$4500, so the page is cleared before it loads again.
 */
final class OtherUserReloadRunnable implements Runnable {
    private OtherUserActivity activity;

    OtherUserReloadRunnable(OtherUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.reset();
        OtherUserActivity.access$4500(activity);
    }
}

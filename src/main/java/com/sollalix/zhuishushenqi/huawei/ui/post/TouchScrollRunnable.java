package com.sollalix.zhuishushenqi.huawei.ui.post;

/**
 * A scroll the user's finger starts puts the keyboard away.
 */
final class TouchScrollRunnable implements Runnable {
    private final PostScrollListener listener;

    TouchScrollRunnable(PostScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.hideInputMethod();
    }
}

package com.sollalix.zhuishushenqi.huawei.ui.post;

/**
 * After a touch starts to scroll a post's list: the screen puts the keyboard away.
 */
final class TouchScrollRunnable implements Runnable {
    private final PostScrollListener listener;

    TouchScrollRunnable(PostScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.onTouchScroll();
    }
}

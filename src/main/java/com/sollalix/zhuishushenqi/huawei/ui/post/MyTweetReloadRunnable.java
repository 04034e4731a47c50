/*
 * Resets the fragment and then refreshes it, so the refresh starts from whatever state reset
 * leaves.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

final class MyTweetReloadRunnable implements Runnable {
    private MyTweetFragment fragment;

    MyTweetReloadRunnable(MyTweetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.reset();
        fragment.refresh();
    }
}

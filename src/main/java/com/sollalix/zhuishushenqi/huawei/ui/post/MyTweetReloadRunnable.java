package com.sollalix.zhuishushenqi.huawei.ui.post;

/**
 * Reloads the fragment by calling its two helpers in this order.
 */
final class MyTweetReloadRunnable implements Runnable {
    private MyTweetFragment fragment;

    MyTweetReloadRunnable(MyTweetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MyTweetFragment.access$4400(fragment);
        MyTweetFragment.access$4500(fragment);
    }
}

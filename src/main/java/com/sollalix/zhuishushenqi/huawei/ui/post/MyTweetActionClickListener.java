/*
 * Keeps only the fragment reference and ignores which view was clicked, so any view it is set on
 * triggers the same call.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

/**
 * Click handler that hands straight to writeTweet.
 */
final class MyTweetActionClickListener implements View.OnClickListener {
    private MyTweetFragment fragment;

    MyTweetActionClickListener(MyTweetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.writeTweet();
    }
}

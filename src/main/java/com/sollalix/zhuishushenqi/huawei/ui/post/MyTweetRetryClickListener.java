package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

/**
 * Retry button. It hands straight to access$4600.
 */
final class MyTweetRetryClickListener implements View.OnClickListener {
    private MyTweetFragment fragment;


    MyTweetRetryClickListener(MyTweetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MyTweetFragment.access$4600(fragment);
    }
}

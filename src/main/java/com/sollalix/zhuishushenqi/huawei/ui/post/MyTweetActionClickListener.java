package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

/**
 * Click handler that hands straight to access$4700.
 */
final class MyTweetActionClickListener implements View.OnClickListener {
    private MyTweetFragment fragment;

    MyTweetActionClickListener(MyTweetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MyTweetFragment.access$4700(fragment);
    }
}

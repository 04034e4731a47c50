/*
 * Ignores the clicked view. Each click calls refresh and does no task check of its own.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

/**
 * Retry button. It hands straight to refresh.
 */
final class MyTweetRetryClickListener implements View.OnClickListener {
    private MyTweetFragment fragment;


    MyTweetRetryClickListener(MyTweetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.refresh();
    }
}

/*
 * Reacts to a pull-to-refresh by hiding the empty view and, one second later, running
 * MyTweetRefreshRunnable, which reaches the fragment through this listener.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class MyTweetRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Not private because MyTweetRefreshRunnable reads it.
     */
    final MyTweetFragment fragment;

    MyTweetRefreshListener(MyTweetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        fragment.emptyView.setVisibility(View.GONE);
        // new Handler() binds to the calling thread's Looper, so the runnable runs on that thread.
        new Handler().postDelayed(new MyTweetRefreshRunnable(this), 1000);
    }
}

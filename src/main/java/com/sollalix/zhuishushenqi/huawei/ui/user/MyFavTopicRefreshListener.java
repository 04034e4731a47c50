/*
 * Pull-to-refresh handler for the favourite-topics fragment: it hides the hint text at once, then
 * posts MyFavTopicRefreshRunnable to run one second later, and that runnable does the actual
 * reload.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class MyFavTopicRefreshListener
        implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MyFavTopicFragment fragment;

    MyFavTopicRefreshListener(MyFavTopicFragment myFavTopicFragment) {
        this.fragment = myFavTopicFragment;
    }

    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        this.fragment.hintView.setVisibility(View.GONE);
        // new Handler() binds to the looper of the thread calling onRefresh, so the runnable runs
        // on that same thread after the 1000 ms delay.
        new Handler().postDelayed(new MyFavTopicRefreshRunnable(this), 1000L);
    }
}

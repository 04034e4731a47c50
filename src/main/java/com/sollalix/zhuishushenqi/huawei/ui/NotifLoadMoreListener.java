/*
 * Loads the next page of notifications when the list's last item becomes visible, and shows the
 * footer view while it loads.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.AsyncTask;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class NotifLoadMoreListener
        implements PullToRefreshBase.OnLastItemVisibleListener
{
    private NotifFragment fragment;

    NotifLoadMoreListener(NotifFragment paramNotifFragment)
    {
        this.fragment = paramNotifFragment;
    }

    public final void onLastItemVisible()
    {
        // Only one load-more runs at a time; a new task starts only if none exists or the previous
        // one has finished.
        if ((this.fragment.loadMoreTask == null) || (this.fragment.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED))
        {
            this.fragment.footerView.setVisibility(View.VISIBLE);
            // An unfinished, uncancelled refresh is cancelled first, so a refresh and a load-more
            // never run together.
            if ((this.fragment.refreshTask != null) && (this.fragment.refreshTask.getStatus() != AsyncTask.Status.FINISHED) && (!this.fragment.refreshTask.isCancelled()))
                this.fragment.refreshTask.cancel(true);
            this.fragment.loadMoreTask = this.fragment.new LoadMoreTask();
            // The token is read without a null check, so this path expects a signed-in account.
            this.fragment.loadMoreTask.start(new String[] { this.fragment.account.getToken() });
        }
    }
}

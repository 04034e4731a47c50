/*
 * Runs the deferred step of a pull-to-refresh on the notification fragment, one second after
 * PullRefreshListener posts it.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

final class DelayedRefreshRunnable
        implements Runnable
{
    private PullRefreshListener owner;

    DelayedRefreshRunnable(PullRefreshListener paramPullRefreshListener)
    {
        this.owner = paramPullRefreshListener;
    }

    public final void run()
    {
        // With no account, refresh() is not called, so the pull spinner must be closed here.
        if (this.owner.fragment.account == null)
        {
            NotifFragment.loadData(this.owner.fragment, false);
            this.owner.fragment.refreshListView.onRefreshComplete();
            return;
        }
        this.owner.fragment.refresh();
    }
}

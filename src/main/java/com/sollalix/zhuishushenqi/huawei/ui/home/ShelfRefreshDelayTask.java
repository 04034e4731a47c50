/*
 * Runnable posted by ShelfRefreshListener that calls HomeShelfFragment.onRefreshDelayed on that
 * listener's fragment once the delay has passed.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

final class ShelfRefreshDelayTask implements Runnable
{
    private ShelfRefreshListener listener;

    ShelfRefreshDelayTask(ShelfRefreshListener l)
    {
        this.listener = l;
    }

    public final void run()
    {
        HomeShelfFragment.onRefreshDelayed(listener.fragment);
    }
}

/*
 * Pull-to-refresh handler for the shelf list. It posts a BookShelfRefreshEvent on the bus, then
 * shows or hides the red-packet views and refreshes the red packet. It then marks the shelf
 * adapter as pending a refresh, and after one second ShelfRefreshDelayTask finishes the refresh on
 * the fragment.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.adapter.HomeShelfAdapter;
import com.sollalix.zhuishushenqi.huawei.event.BookShelfRefreshEvent;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.util.LogUtil;

final class ShelfRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
    /**
     * Package-visible so that ShelfRefreshDelayTask can reach the fragment.
     */
    final HomeShelfFragment fragment;

    ShelfRefreshListener(HomeShelfFragment f)
    {
        this.fragment = f;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase)
    {
        try
        {
            // A failure while posting the event is ignored, so the rest of the refresh still runs.
            BusProvider.getInstance().post(new BookShelfRefreshEvent());
        } catch (Exception e) {
        }
        if (this.fragment.shouldShowRedPacket())
            this.fragment.showRedPacket();
        else
        {
            LogUtil.error("Morgan", "书架红包隐藏");
            this.fragment.redPacketView.setVisibility(View.GONE);
            this.fragment.redPacketClose.setVisibility(View.GONE);
            this.fragment.redPacketTip.setVisibility(View.GONE);
        }
        HomeShelfFragment.refreshRedPacket(fragment);
        // The flag is set before the delayed task is posted, so it is already true when
        // onRefreshDelayed runs.
        HomeShelfAdapter.refreshPending = true;
        // The new Handler binds to the calling thread's Looper, so the task runs on that thread.
        new Handler().postDelayed(new ShelfRefreshDelayTask(this), 1000L);
    }

}

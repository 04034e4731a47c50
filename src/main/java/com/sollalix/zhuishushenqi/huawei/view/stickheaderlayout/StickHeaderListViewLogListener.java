/*
 * Does the same header update as the plain list listener, but also logs each scroll state change
 * and each scroll event at error level.
 */
package com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout;

import android.widget.AbsListView;

import com.sollalix.zhuishushenqi.huawei.util.LogUtil;

final class StickHeaderListViewLogListener implements AbsListView.OnScrollListener {
    private StickHeaderLayout stickHeaderLayout;

    StickHeaderListViewLogListener(StickHeaderLayout stickHeaderLayout) {
        this.stickHeaderLayout = stickHeaderLayout;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Logs only; state changes do not move the header.
        LogUtil.error("Robin", "ListView scrollState = " + scrollState);
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        LogUtil.error("Robin", "ListView = " + view);
        // The header update runs after logging on every onScroll, whatever the item counts are.
        this.stickHeaderLayout.updateHeaderForListView(view);
    }
}

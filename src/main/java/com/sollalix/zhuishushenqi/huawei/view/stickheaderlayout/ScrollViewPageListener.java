/*
 * Relays a page ScrollView's scroll changes to the pager manager with the page index, so only the
 * current page moves the header.
 */
package com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout;

import android.widget.ScrollView;

final class ScrollViewPageListener implements NotifyingListenerScrollView.OnScrollChangedListener {
    private StickHeaderViewPagerManager manager;
    private int index;

    /**
     * The layout argument is accepted but not kept.
     */
    ScrollViewPageListener(PlaceHoderHeaderLayout that, StickHeaderViewPagerManager manager, int index) {
        this.manager = manager;
        this.index = index;
    }

    @Override
    public final void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        this.manager.onScrollViewScrolled(scrollView, x, y, oldx, oldy, this.index);
    }
}

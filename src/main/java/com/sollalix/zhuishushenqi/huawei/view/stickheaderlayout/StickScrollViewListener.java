package com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout;

import android.widget.ScrollView;

/**
 * Forwards ScrollView scrolls with a fixed page index to the manager, which ignores pages that are
 * not current.
 */
final class StickScrollViewListener implements NotifyingListenerScrollView.OnScrollChangedListener {
    private StickHeaderViewPagerManager manager;
    private int index;

    StickScrollViewListener(PlaceHoderHeaderLayout that, StickHeaderViewPagerManager manager, int index) {
        this.manager = manager;
        this.index = index;
    }

    @Override
    public final void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        manager.onScrollViewScrolled(scrollView, x, y, oldx, oldy, index);
    }
}

/*
 * Moves the stick header layout's header on each scroll change of a notifying ScrollView, in the
 * same way as the callback variant.
 */
package com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout;

import android.widget.ScrollView;

final class StickHeaderScrollViewListener implements NotifyingListenerScrollView.OnScrollChangedListener{
    private StickHeaderLayout stickHeaderLayout;

    StickHeaderScrollViewListener(StickHeaderLayout stickHeaderLayout) {
        this.stickHeaderLayout = stickHeaderLayout;
    }

    @Override
    public final void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Only the view is passed on and the layout works out the position from it, so the
        // reported offsets are dropped.
        this.stickHeaderLayout.updateHeaderForScrollView(scrollView);
    }
}

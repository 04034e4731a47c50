/*
 * Forwards each scroll change of a notifying ScrollView to the stick header layout, which reads
 * the position from the view itself.
 */
package com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout;

import android.widget.ScrollView;

final class StickHeaderScrollViewCallback implements NotifyingListenerScrollView.OnScrollChangedListener{
    private StickHeaderLayout stickHeaderLayout;

    StickHeaderScrollViewCallback(StickHeaderLayout stickHeaderLayout) {
        this.stickHeaderLayout = stickHeaderLayout;
    }

    @Override
    public final void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The x, y and old offsets are not used.
        this.stickHeaderLayout.updateHeaderForScrollView(scrollView);
    }
}

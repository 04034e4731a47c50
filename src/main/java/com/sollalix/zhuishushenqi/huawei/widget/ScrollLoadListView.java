/*
 * A ListView that acts as its own scroll listener and calls a callback when scrolling stops near
 * the end of the list. onScroll records in nearBottom whether the visible range reaches within a
 * few rows of the last item. onScrollStateChanged reads that flag when the list goes idle, so the
 * latest onScroll result decides whether the callback fires. The flag is only updated while a
 * listener is set.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class ScrollLoadListView extends ListView implements AbsListView.OnScrollListener {
    private OnLastItemListener lastItemListener;
    /**
     * Starts false and keeps its last value while no listener is set.
     */
    private boolean nearBottom;

    public ScrollLoadListView (Context context) {
        super(context);
        // Each constructor registers this view as its own scroll listener; any other call to
        // setOnScrollListener would replace it and stop the callback.
        setOnScrollListener(this);
    }

    public ScrollLoadListView (Context context, AttributeSet set) {
        super(context, set);
        setOnScrollListener(this);
    }

    public ScrollLoadListView (Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 0 is AbsListView.SCROLL_STATE_IDLE, so the callback fires each time scrolling comes to
        // rest while the list is near the bottom, possibly more than once for the same end.
        if (lastItemListener != null && nearBottom && scrollState == 0) {
            lastItemListener.onLastItem();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (lastItemListener != null) {
            int bufferSize = 5;
            // Near the bottom means the end of the visible range is within bufferSize + 1 rows of
            // the total. With total 20 the threshold is 14: first 5 plus 10 visible gives 15,
            // which is true; first 3 plus 10 gives 13, which is false. An empty list is never near
            // the bottom.
            nearBottom = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1 - bufferSize;
        }
    }

    public void setOnLastItemListener(OnLastItemListener lastItemListener) {
        this.lastItemListener = lastItemListener;
    }

    public interface OnLastItemListener {
        void onLastItem();
    }
}

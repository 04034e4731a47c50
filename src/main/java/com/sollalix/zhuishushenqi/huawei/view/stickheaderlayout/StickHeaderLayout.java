package com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A header over scrolling content. The first child is the header, the second the content, which
 * runs under the header (its lists start with a placeholder of the header's height). While the
 * content scrolls, the header moves up with it until only its last child (the tab bar) is left:
 * the header then sticks. A content that is itself a list or scroll view drives the header
 * directly; a pager's pages do it through a StickHeaderViewPagerManager.
 */
public class StickHeaderLayout extends FrameLayout {
    /** Told when the header's height (the offset of the content) or its stick state changes. */
    public interface OnHeaderScrollListener {
        void onHeaderOffsetChanged(int offset);

        void onStickStateChanged(int newState);
    }

    final List<OnHeaderScrollListener> headerScrollListeners = new ArrayList<OnHeaderScrollListener>();
    /** A RecyclerView content's scroll, summed from its deltas. */
    int recyclerScrollY;
    private View headerView;
    private int headerHeight;
    /** 1 while the header sticks (only its tab bar shows), else 0. */
    private int stickState;

    public StickHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeaderView() {
        return this.headerView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.headerView = getChildAt(0);
        View content = getChildAt(1);
        // the content runs under the header: the header is drawn, and touched, first
        bringChildToFront(this.headerView);
        if (content instanceof AbsListView) {
            ((AbsListView) content).setOnScrollListener(new StickHeaderListViewListener(this));
        } else if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new StickHeaderRecyclerListener(this));
        } else if (content instanceof NotifyingListenerScrollView) {
            ((NotifyingListenerScrollView) content).setOnScrollChangedListener(new StickHeaderScrollViewListener(this));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View header = getHeaderView();
        if (header != null && header.getHeight() != this.headerHeight) {
            this.headerHeight = header.getHeight();
            for (OnHeaderScrollListener listener : new ArrayList<OnHeaderScrollListener>(this.headerScrollListeners)) {
                listener.onHeaderOffsetChanged(this.headerHeight);
            }
        }
    }

    /**
     * The header's height less the part that sticks: how far it can move up.
     */
    private int scrollRange() {
        View header = getHeaderView();
        int stick = 0;
        if (header instanceof ViewGroup && ((ViewGroup) header).getChildCount() > 0) {
            ViewGroup group = (ViewGroup) header;
            stick = group.getChildAt(group.getChildCount() - 1).getHeight();
        }
        return Math.max(header.getHeight() - stick, 0);
    }

    /**
     * Moves the header as far up as the list has scrolled (a list past its first row has scrolled
     * past the whole header).
     */
    public void updateHeaderForListView(AbsListView listView) {
        View first = listView.getChildAt(0);
        int scrollY;
        if (first == null) {
            scrollY = 0;
        } else if (listView.getFirstVisiblePosition() == 0) {
            scrollY = listView.getPaddingTop() - first.getTop();
        } else {
            scrollY = Integer.MAX_VALUE;
        }
        updateHeaderForScrollY(scrollY, false);
    }

    public void updateHeaderForScrollView(ScrollView scrollView) {
        updateHeaderForScrollY(scrollView.getScrollY(), false);
    }

    /**
     * Moves the header up by scrollY, up to where it sticks. isHeader: the scroll is the header's
     * own (a page's header row), which moves it the same way.
     */
    public void updateHeaderForScrollY(int scrollY, boolean isHeader) {
        View header = getHeaderView();
        if (header == null) {
            return;
        }
        int range = scrollRange();
        int offset = Math.min(Math.max(scrollY, 0), range);
        header.setTranslationY(-offset);
        int state = range > 0 && offset == range ? 1 : 0;
        if (state != this.stickState) {
            this.stickState = state;
            for (OnHeaderScrollListener listener : new ArrayList<OnHeaderScrollListener>(this.headerScrollListeners)) {
                listener.onStickStateChanged(state);
            }
        }
    }

    /**
     * Whether the header has moved up from its place.
     */
    public boolean isHeaderScrolled() {
        View header = getHeaderView();
        return header != null && header.getTranslationY() != 0;
    }
}

package com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * A pager page under a StickHeaderLayout's header. It holds the page's scrolling content (a list,
 * a RecyclerView or a NotifyingListenerScrollView): a list gets a placeholder row of the header's
 * height at its top (the others a top padding), so it starts below the header, and its scrolling
 * is handed to the page's StickHeaderViewPagerManager, which moves the header.
 */
public class PlaceHoderHeaderLayout extends FrameLayout {
    /** What a list page's own code hears of its scrolling. */
    public interface ScrollStateListener {
        void onScrollStateChanged(int scrollState);

        void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    public interface OnAttachedToWindowListener {
        void onAttachedToWindow();
    }

    /** The list's top row that keeps the room of the header. */
    View placeholderView;
    ScrollStateListener listScrollListener;
    /** A RecyclerView content's scroll, summed from its deltas. */
    int recyclerScrollY;
    private OnAttachedToWindowListener onAttachedToWindowListener;
    private int headerOffset;
    private boolean observing;

    public PlaceHoderHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnListViewScrollListener(ScrollStateListener listener) {
        this.listScrollListener = listener;
    }

    public void setOnAttachedToWindowListener(OnAttachedToWindowListener listener) {
        this.onAttachedToWindowListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.onAttachedToWindowListener != null) {
            this.onAttachedToWindowListener.onAttachedToWindow();
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AbsListView || child instanceof RecyclerView || child instanceof NotifyingListenerScrollView) {
                return child;
            }
        }
        return null;
    }

    /**
     * Makes this page the index-th of the manager: its content starts headerOffset below the top
     * and its scrolling goes to the manager. Called again with each new offset.
     */
    public void attachPagerManager(int headerOffset, StickHeaderViewPagerManager manager, int index) {
        this.headerOffset = headerOffset;
        View content = getContent();
        if (content instanceof ListView) {
            ListView listView = (ListView) content;
            if (this.placeholderView == null) {
                this.placeholderView = new View(getContext());
                this.placeholderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, headerOffset));
                listView.addHeaderView(this.placeholderView, null, false);
            }
            listView.setOnScrollListener(new ListViewPageListener(this, manager, index));
            post(new HeightUpdateRunnable(this, headerOffset));
        } else if (content instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) content;
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerPageListener(this, manager, index));
            if (!this.observing && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerDataObserver(this));
                this.observing = true;
            }
            refreshPlaceholder();
        } else if (content instanceof NotifyingListenerScrollView) {
            ((NotifyingListenerScrollView) content).setOnScrollChangedListener(new ScrollViewPageListener(this, manager, index));
            refreshPlaceholder();
        }
    }

    /**
     * Gives the content its room below the header again (after its rows changed).
     */
    void refreshPlaceholder() {
        View content = getContent();
        if (content instanceof ListView) {
            post(new HeightUpdateRunnable(this, this.headerOffset));
        } else if (content != null) {
            content.setPadding(content.getPaddingLeft(), this.headerOffset, content.getPaddingRight(), content.getPaddingBottom());
            if (content instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) content).setClipToPadding(false);
            }
        }
    }

    /**
     * Scrolls a page coming into view so that the header, whose bottom shows at visibleBottom of
     * its headerHeight, sits on the page as it sits on the page that was shown: a page scrolled
     * less than the header is moved up to it.
     */
    public void syncHeaderPosition(int visibleBottom, int headerHeight, boolean selected) {
        View content = getContent();
        int headerScroll = headerHeight - visibleBottom;
        if (content instanceof ListView) {
            ListView listView = (ListView) content;
            View first = listView.getChildAt(0);
            boolean lessScrolled = first == null || (listView.getFirstVisiblePosition() == 0 && -first.getTop() < headerScroll);
            if (lessScrolled) {
                listView.setSelectionFromTop(0, -headerScroll);
            }
        } else if (content instanceof RecyclerView) {
            if (this.recyclerScrollY < headerScroll) {
                content.scrollBy(0, headerScroll - this.recyclerScrollY);
            }
        } else if (content != null && content.getScrollY() < headerScroll) {
            content.scrollTo(0, headerScroll);
        }
    }
}

/*
 * Coordinates one shared sticky header with the pages of a ViewPager. At construction it registers
 * itself as both a page change listener and a header scroll listener. It keeps each page's
 * placeholder layout keyed by page index, and passes scroll events from page listeners to the
 * header only when they come from the current page. When pages scroll or are selected, it tells
 * the incoming page's placeholder where the header sits now, so the new page lines up with it. It
 * also records the stick state and header offset for its scroll-up and top checks.
 */
package com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout;

import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashSet;

@NBSInstrumented
public class StickHeaderViewPagerManager implements ViewPager.OnPageChangeListener, StickHeaderLayout.OnHeaderScrollListener {
    private StickHeaderLayout stickHeaderLayout;
    private ViewPager viewPager;
    /**
     * Placeholder layouts by page index; addPlaceholder replaces any earlier entry for the same
     * index.
     */
    private SparseArrayCompat<PlaceHoderHeaderLayout> layouts = new SparseArrayCompat<>();
    /**
     * Page indexes added with stickFlag true; canChildScrollUp can return true only for these.
     */
    private HashSet<Integer> placeholderPages = new HashSet<>();
    /**
     * Latest value from onStickStateChanged; any positive value makes canChildScrollUp return
     * false.
     */
    private int stickState;
    /**
     * Last offset from the header; it is package-visible so the attach listener can pass it on
     * when re-attaching.
     */
    int headerOffset;

    public StickHeaderViewPagerManager(StickHeaderLayout stickHeaderLayout, ViewPager viewPager) {
        this.viewPager = viewPager;
        this.stickHeaderLayout = stickHeaderLayout;
        this.viewPager.addOnPageChangeListener(this);
        this.stickHeaderLayout.headerScrollListeners.add(this);
    }

    /**
     * Throws when there is no header layout and skips a null placeholder without error. Otherwise
     * it syncs the placeholder with the current offset at once, and again on each later window
     * attach.
     */
    public final void addPlaceholder(int index, PlaceHoderHeaderLayout placeHolder, boolean stickFlag) {
        if (this.stickHeaderLayout == null)
            throw new IllegalStateException("StickHeaderLayout can not be null");
        if (placeHolder == null)
            return;

        if (stickFlag) {
            placeholderPages.add(index);
        }
        layouts.put(index, placeHolder);
        placeHolder.attachPagerManager(headerOffset, this, index);

        placeHolder.setOnAttachedToWindowListener(new PlaceHoderAttachListener(this, placeHolder, index));
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int current = viewPager.getCurrentItem();
        // Zero pixels means the pager has settled, so no neighbouring page needs syncing.
        if (positionOffsetPixels > 0) {
            PlaceHoderHeaderLayout layout = null;
            // Swiping toward a lower page gives a position below current, so that page is
            // incoming; otherwise the incoming page is position + 1. E.g. with current 2, position
            // 1 syncs page 1 and position 2 syncs page 3.
            if (position < current) {
                layout = layouts.valueAt(position);
            } else {
                layout = layouts.valueAt(position + 1);
            }
            View header = stickHeaderLayout.getHeaderView();
            if (layout != null) {
                // The first argument is the header's visible bottom: height 300 and translationY
                // -120 give 180. false marks a scroll, not a selection.
                layout.syncHeaderPosition((int) (header.getHeight() + header.getTranslationY()), header.getHeight(), false);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        if (layouts == null) {
            NBSEventTraceEngine.onPageSelectedExit();
            return;
        }
        PlaceHoderHeaderLayout layout = layouts.valueAt(position);
        View header = stickHeaderLayout.getHeaderView();
        if (layout != null) {
            // Same sync as during a scroll, but flagged true for a settled selection.
            layout.syncHeaderPosition((int) (header.getHeight() + header.getTranslationY()), header.getHeight(), true);
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onHeaderOffsetChanged(int offset) {
        // Stored first, so later attach calls, including those from the attach listener, use this
        // value.
        this.headerOffset = offset;
        for (int i = 0; i < layouts.size(); i++) {
            if (layouts.get(i) != null)
                layouts.get(i).attachPagerManager(offset, StickHeaderViewPagerManager.this, layouts.indexOfValue(layouts.get(i)));
        }
    }

    @Override
    public final void onStickStateChanged(int newState) {
        this.stickState = newState;
    }

    /**
     * Each of these scroll handlers ignores events from pages that are not current, so off-screen
     * pages never move the shared header.
     */
    public final void onListViewScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pageIndex) {
        if (viewPager.getCurrentItem() == pageIndex)
            this.stickHeaderLayout.updateHeaderForListView(view);
    }

    public final void onScrollViewScrolled(ScrollView scrollView, int x, int y, int oldx, int oldy, int pageIndex) {
        if (viewPager.getCurrentItem() == pageIndex)
            this.stickHeaderLayout.updateHeaderForScrollView(scrollView);
    }

    public final void onRecyclerViewScrolled(RecyclerView recyclerView, int scrollY, int pageIndex, boolean isHeader) {
        if (viewPager.getCurrentItem() == pageIndex)
            this.stickHeaderLayout.updateHeaderForScrollY(scrollY, isHeader);
    }

    public final boolean canChildScrollUp() {
        boolean diff = placeholderPages.contains(viewPager.getCurrentItem());
        // No scroll-up while stuck, or on a page not registered with stickFlag.
        if (stickState > 0 || !diff)
            return false;
        else {
            // a missing header layout does not block the current page
            if (stickHeaderLayout != null && stickHeaderLayout.isHeaderScrolled())
                return false;
            // Reached only on a registered, unstuck page whose header is fully shown.
            return true;
        }
    }

    /**
     * Whether the header is all in view, i.e. the current page shows its top (a pull may refresh).
     */
    public final boolean isAtTop() {
        return this.stickHeaderLayout == null || !this.stickHeaderLayout.isHeaderScrolled();
    }
}

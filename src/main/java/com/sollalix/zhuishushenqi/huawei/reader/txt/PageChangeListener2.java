/*
 * Tracks the reader pager: the selected item is stored as currentPage, and scroll state changes
 * trigger saving the reading state or settle handling.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.ReaderViewPager;

final class PageChangeListener2 implements ReaderViewPager.PageChangeCallback {
    private ReaderTxtActivity activity;
    
    PageChangeListener2(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onPageScrolled(int firstVisibleItem, float f, int item) {}
    
    @Override
    public final void onPageSelected(int item) {
        this.activity.currentPage = item;
    }
    
    @Override
    public final void onPageScrollStateChanged(int state) {
        // State 2 saves the reading state and state 0 calls onPageSettled; any other state does
        // nothing.
        if (state == 2) {
            this.activity.saveReadingState();
        }
        if (state == 0) {
            this.activity.onPageSettled();
        }
    }
}

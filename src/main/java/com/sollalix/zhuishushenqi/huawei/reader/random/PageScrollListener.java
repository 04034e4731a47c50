/*
 * Keeps the activity in step with its pager: the selected item is stored in currentPage, scroll
 * state changes are routed to the activity, and scroll offsets are ignored.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.ReaderViewPager;

final class PageScrollListener implements ReaderViewPager.PageChangeCallback {
    private ReaderRandomActivity activity;

    PageScrollListener(ReaderRandomActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onPageScrolled(int arg1, float arg2, int arg3) {
    }

    @Override
    public final void onPageSelected(int arg2) {
        this.activity.currentPage = arg2;
    }

    @Override
    public final void onPageScrollStateChanged(int arg3) {
        // State 2 goes to onScrollSettling and 0 to onScrollIdle; any other value, such as 1, does
        // nothing.
        if(arg3 == 2) {
            this.activity.onScrollSettling();
        }

        if(arg3 == 0) {
            this.activity.onScrollIdle();
        }
    }
}

/*
 * Tracks the selected pager item in currentPage and maps scroll states to activity callbacks;
 * scroll offsets are ignored.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ReaderPageChangeListener implements ReaderViewPager.PageChangeCallback {
    private ReaderActivity activity;

    ReaderPageChangeListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onPageSelected(int i) {
        // Stores the raw item index with no modulo, unlike VerticalPageChangeListener.
        activity.currentPage = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // Scroll states other than 2 and 0 trigger nothing.
        if (i == 2) {
            activity.onScrollStarted();
        }
        if (i == 0) {
            activity.onScrollIdle();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) { }
}

/*
 * Reacts to vertical pager changes. It stores the selected item modulo 5 as currentPage, updates
 * the reading state with the raw index, and refreshes the page label.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class VerticalPageChangeListener implements VerticalViewPager.PageChangeListener {
    private ReaderActivity activity;

    VerticalPageChangeListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onPageSelected(int i) {
        activity.currentPage = i % 5;
        ReaderActivity.updateReadingState(activity, i);

        ChapterPage chapter = activity.getCurrentChapter();
        if (chapter != null) {
            // The label uses the raw index: item 6 in a 30-page chapter shows "7/30", while
            // currentPage becomes 1.
            String label = String.format("%s/%s", i + 1, chapter.getPageCount());
            activity.pageInfoView.setProgress(label);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        if (i == 2) {
            activity.onScrollStarted();
        }
        // Idle is forwarded only outside viewMode 0, while settling is forwarded in every mode.
        if (i == 0 && activity.viewMode != 0) {
            activity.onScrollIdle();
        }
    }
}

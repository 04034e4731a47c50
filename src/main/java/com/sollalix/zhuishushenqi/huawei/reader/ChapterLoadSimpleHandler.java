/*
 * Works like ChapterLoadHandler, but the viewMode 0 sync of chapter info, page count, saved
 * position, pager item and page label happens only when autoScroll was requested and the page is
 * non-null.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ChapterLoadSimpleHandler implements ChapterCallback {
    private ReaderActivity activity;
    private boolean autoScroll;

    ChapterLoadSimpleHandler(ReaderActivity readerActivity, boolean z) {
        activity = readerActivity;
        autoScroll = z;
    }

    @Override
    public void onResult(Object obj) {
        ChapterPage chapter = (ChapterPage) obj;

        // Every other case, including a null page, goes to applyPage.
        if (autoScroll && activity.viewMode == 0 && chapter != null) {
            ReaderActivity.updateChapterInfo(activity, chapter);
            ReaderActivity.setPageCount(activity, chapter.getPageCount());
            activity.chapterController.recordChapterPosition(chapter.getChapterIndex(), chapter.getStart());
            activity.viewPager.setCurrentItem(chapter.getPosition(), false);

            if (activity.pageInfoView != null && chapter != null) {
                // Position is zero-based, so position 4 of 20 pages shows "5/20".
                String label = String.format("%s/%s", chapter.getPosition() + 1, chapter.getPageCount());
                activity.pageInfoView.setProgress(label);
            }
        } else {
            ReaderActivity.applyPage(activity, chapter);
        }
    }
}

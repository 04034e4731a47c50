/*
 * Applies a loaded chapter page to the reader. In viewMode 0 it syncs chapter info, page count,
 * the saved position, the pager item and the page label. Any other mode hands the page to
 * applyPage.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ChapterLoadHandler implements ChapterCallback {
    private ReaderActivity activity;

    ChapterLoadHandler(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onResult(Object obj) {
        ChapterPage chapter = (ChapterPage) obj;
        if (activity.viewMode == 0) {
            ReaderActivity.updateChapterInfo(activity, chapter);
            // updateChapterInfo runs before this null check, so it also receives a null page.
            if (chapter == null) {
                return;
            }
            ReaderActivity.setPageCount(activity, chapter.getPageCount());
            activity.chapterController.recordChapterPosition(chapter.getChapterIndex(), chapter.getStart());
            activity.viewPager.setCurrentItem(chapter.getPosition(), false);

            if (activity.pageInfoView != null && chapter != null) {
                // The label is one-based: position 0 of 12 pages shows "1/12".
                String label = String.format("%s/%s", chapter.getPosition() + 1, chapter.getPageCount());
                activity.pageInfoView.setProgress(label);
            }
        } else {
            ReaderActivity.applyPage(activity, chapter);
        }
    }
}

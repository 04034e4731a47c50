/*
 * Records every non-null page's chapter index and start with the chapter controller first. It then
 * either syncs the viewMode 0 pager and labels when autoScroll was asked, or applies the page and
 * refreshes the read-aloud lines.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import java.util.LinkedList;

final class ChapterLoadWithCacheHandler implements ChapterCallback {
    private ReaderActivity activity;
    private boolean autoScroll;

    ChapterLoadWithCacheHandler(ReaderActivity readerActivity, boolean z) {
        activity = readerActivity;
        autoScroll = z;
    }

    @Override
    public void onResult(Object obj) {
        ChapterPage chapter = (ChapterPage) obj;
        // Recording happens here for any non-null page, whichever branch follows.
        // ChapterLoadSimpleHandler records only in its autoScroll branch.
        if (chapter != null) {
            activity.chapterController.recordChapterPosition(chapter.getChapterIndex(), chapter.getStart());
        }

        if (autoScroll && activity.viewMode == 0 && chapter != null) {
            ReaderActivity.updateChapterInfo(activity, chapter);
            ReaderActivity.setPageCount(activity, chapter.getPageCount());
            activity.viewPager.setCurrentItem(chapter.getPosition(), false);

            if (activity.pageInfoView != null && chapter != null) {
                // Example: position 0 of 8 pages gives "1/8".
                String label = String.format("%s/%s", chapter.getPosition() + 1, chapter.getPageCount());
                activity.pageInfoView.setProgress(label);
            }
        } else {
            // Without autoScroll, or outside viewMode 0, the page is applied. While it is read
            // aloud (readMode 2), its lines become the ones read.
            ReaderActivity.applyPage(activity, chapter);
            if (activity.readMode == 2 && chapter != null) {
                Object[] tocData = chapter.getLinesAndProgress();
                // When getLinesAndProgress returns null, the TTS fields keep their old values.
                // Otherwise index 0 supplies the line strings and index 1 the sentence list; both
                // are replaced before updateTtsProgress runs.
                if (tocData != null) {
                    activity.ttsParts = (String[]) tocData[0];
                    activity.ttsSentences = (LinkedList) tocData[1];
                    ReaderActivity.updateTtsProgress(activity, false);
                }
            }
        }
    }
}

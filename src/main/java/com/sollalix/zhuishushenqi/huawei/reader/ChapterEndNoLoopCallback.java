/*
 * Does the same chapter-end handling as ChapterEndCallback, except that the end view is shown in
 * every viewMode. A cancelled end only hides page loading.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;

final class ChapterEndNoLoopCallback implements Reader.ChapterEndListener {
    private ReaderActivity activity;
    private int chapterIndex;

    ChapterEndNoLoopCallback(ReaderActivity readerActivity, int i) {
        activity = readerActivity;
        chapterIndex = i;
    }

    @Override
    public void onChapterEnd() {
        ReaderActivity.hidePageLoading(activity);
        ChapterLink[] links = activity.pageLoader.getChapterLinks();
        if (links == null) return;

        // An index below the link count calls goToPage with the link count, so index 2 of 5 links
        // goes to 5; any other index shows the chapter-end view.
        if (chapterIndex < links.length) {
            activity.goToPage(links.length, false);
        } else {
            activity.showChapterEnd();
        }
    }

    @Override
    public void onChapterEndCancelled() {
        ReaderActivity.hidePageLoading(activity);
    }
}

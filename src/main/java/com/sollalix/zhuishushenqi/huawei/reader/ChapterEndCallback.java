/*
 * Handles a chapter-end event by hiding page loading. When chapter links are loaded, it then
 * either jumps or, outside viewMode 0, shows the chapter-end view.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;

final class ChapterEndCallback implements Reader.ChapterEndListener {
    private ReaderActivity activity;
    private int chapterIndex;

    ChapterEndCallback(ReaderActivity readerActivity, int i) {
        activity = readerActivity;
        chapterIndex = i;
    }

    @Override
    public void onChapterEnd() {
        ReaderActivity.hidePageLoading(activity);
        ChapterLink[] links = activity.pageLoader.getChapterLinks();
        if (links == null) return;

        // Example: index 3 with 10 links calls goToPage(10, false). Index 10 or more shows the end
        // view, but only when viewMode is not 0.
        if (chapterIndex < links.length) {
            activity.goToPage(links.length, false);
        } else if (activity.viewMode != 0) {
            activity.showChapterEnd();
        }
    }

    @Override
    public void onChapterEndCancelled() {
        ReaderActivity.hidePageLoading(activity);
    }
}

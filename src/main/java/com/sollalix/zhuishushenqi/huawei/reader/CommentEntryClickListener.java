/*
 * When the entry is clicked, opens the comment screen for the current chapter with its cached
 * discussion count, and records two analytics events.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentBean;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class CommentEntryClickListener implements View.OnClickListener {
    private ReaderActivity activity;

    CommentEntryClickListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onClick(View view) {
        ChapterPage chapter = activity.getCurrentChapter();
        if (chapter == null) return;

        // The key joins bookId and the one-based chapter number: chapter index 4 of book "b1"
        // gives "b1_5".
        String key = activity.bookId + "_" + (chapter.getChapterIndex() + 1);
        // The count stays 0 when nothing is cached for the key or the cached bean has no info.
        int count = 0;
        if (activity.hasComments(key)) {
            ChapterCommentBean bean = activity.commentCache.get(key);
            if (bean.getInfo() != null) {
                count = bean.getInfo().getBlogcount();
            }
        }

        activity.openChapterComments(activity.bookId, key, chapter.getTitle(), count);
        AnalyticsTracker.trackChapterComment(activity, "阅读器底部评论入口点击");
        AnalyticsTracker.trackAllPostOpenByDay(activity);
    }
}

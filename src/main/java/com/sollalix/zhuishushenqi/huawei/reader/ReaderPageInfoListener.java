/*
 * Pushes title, chapter name, time, progress and theme from page binders into the activity's
 * views, but only while viewMode is 0; in other modes each call does nothing. onCommentCount also
 * sets the comment entry text from the cached discussion count.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class ReaderPageInfoListener implements PageBinder.PageBinderListener {
    private ReaderActivity activity;

    ReaderPageInfoListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void setTitle(String title) {
        if (activity.viewMode == 0) {
            activity.titleView.setText(title);
        }
    }

    @Override
    public void setChapterName(String name) {
        if (activity.viewMode == 0) {
            activity.chapterNameView.setText(name);
        }
    }

    @Override
    public void setPageTime(String time) {
        if (activity.viewMode == 0) {
            activity.pageTimeView.setText(time);
        }
    }

    @Override
    public void setProgress(String progress) {
        if (activity.viewMode == 0) {
            activity.progressView.setText(progress);
        }
    }

    @Override
    public void onTextInfo(ReaderThemeUtil theme) {
        if (activity.viewMode == 0) {
            ReaderActivity.applyTheme(activity, theme);
        }
    }

    @Override
    public void onCommentCount(int pageIndex) {
        if (activity.viewMode != 0) return;

        // The key is bookId plus the one-based index: pageIndex 2 of book "b1" gives "b1_3".
        String key = activity.bookId + "_" + (pageIndex + 1);
        if (activity.hasComments(key)) {
            // Precondition: when hasComments is true, the cached bean's getInfo must be non-null,
            // because it is dereferenced directly.
            int count = activity.commentCache.get(key).getInfo().getBlogcount();
            activity.commentEntryView.setVisibility(View.VISIBLE);
            // A positive count shows the total. A zero count, or no cached entry, shows the fixed
            // prompt text instead.
            if (count > 0) {
                activity.commentEntryView.setText("本章节总计 " + count + " 条讨论");
            } else {
                activity.commentEntryView.setText("点击参与本章吐槽");
            }
        } else {
            activity.commentEntryView.setVisibility(View.VISIBLE);
            activity.commentEntryView.setText("点击参与本章吐槽");
        }
    }
}

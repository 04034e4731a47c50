/*
 * Runs on the UI thread after a comment posts with code 200. It shows a toast and bumps the
 * dialog's local comment count. It then clears the input, puts the list into its refreshing state
 * and records an analytics event.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class CommentPostSuccessRunnable
        implements Runnable {
    private CommentPostCallback callback;

    CommentPostSuccessRunnable(CommentPostCallback callback) {
        this.callback = callback;
    }

    public final void run() {

        ActivityStack.showToast(this.callback.dialog.getActivity(), "");
        ChapterCommentDialog dialog = this.callback.dialog;
        // The count is raised locally rather than reloaded; for example, a commentTotal of 12
        // becomes 13, and the count view shows 13.
        dialog.commentTotal = (dialog.commentTotal + 1);
        this.callback.dialog.commentCountView
                .setText(this.callback.dialog.commentTotal + "");
        ChapterCommentDialog.clearInput(this.callback.dialog);
        this.callback.dialog.commentListView
                .setRefreshing();
        AnalyticsTracker.trackChapterComment(this.callback.dialog.getActivity(),
                "章节讨论发布成功数");

    }
}

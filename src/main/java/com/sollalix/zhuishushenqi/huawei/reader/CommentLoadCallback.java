/*
 * Listens to a comment-loading task for a ChapterCommentDialog and hands each outcome to the UI
 * thread. Both callbacks first call clearLoading(dialog, false). Then, only if the dialog still
 * has an activity, each posts a runnable: onStart posts CommentLoadFailRunnable, and onResult
 * posts CommentLoadSuccessRunnable with the result cast to ChapterCommentBean.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentBean;

final class CommentLoadCallback
        implements TaskListener {

    final ChapterCommentDialog dialog;

    CommentLoadCallback(ChapterCommentDialog dialog) {
        this.dialog = dialog;
    }
    public final void onStart(Object paramObject) {

        ChapterCommentDialog.clearLoading(
                this.dialog, false);
        if (this.dialog.getActivity() == null) {
            return;
        }
        this.dialog.getActivity().runOnUiThread(new CommentLoadFailRunnable(this));
    }

    public final void onResult(Object paramObject) {

        ChapterCommentDialog.clearLoading(
                this.dialog, false);
        // The cast runs before the activity check, so a result of another type throws even when
        // the dialog has no activity.
        ChapterCommentBean bean = (ChapterCommentBean) paramObject;
        if (this.dialog.getActivity() == null) {
            return;
        }
        this.dialog.getActivity().runOnUiThread(new CommentLoadSuccessRunnable(this, bean));
        return;
    }
}

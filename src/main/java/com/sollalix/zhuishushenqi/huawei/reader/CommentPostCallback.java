/*
 * Listens to the task that posts a chapter comment and routes its outcome to the UI thread. Both
 * callbacks call clearLoading(dialog, false) first. onStart posts DismissProgressRunnable only
 * when the dialog has an activity. onResult posts CommentPostSuccessRunnable for a non-null
 * response with code 200, and CommentPostErrorRunnable otherwise.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.SendChapterCommentRespone;

final class CommentPostCallback
        implements TaskListener {

    final ChapterCommentDialog dialog;

    CommentPostCallback(ChapterCommentDialog dialog) {
        this.dialog = dialog;
    }

    public final void onStart(Object paramObject) {
        ChapterCommentDialog.clearLoading(this.dialog, false);
        if (this.dialog.getActivity() == null) {
            return;
        }
        this.dialog.getActivity()
                .runOnUiThread(new DismissProgressRunnable(this));
    }

    public final void onResult(Object paramObject) {

        // Any exception raised here is printed and swallowed, including a failed cast or a null
        // activity, so neither runnable is posted in that case.
        try {
            ChapterCommentDialog.clearLoading(this.dialog, false);

            SendChapterCommentRespone respone =
                    (SendChapterCommentRespone) paramObject;
            if (respone != null && respone.getCode() == 200) {
                this.dialog.getActivity()
                        .runOnUiThread(new CommentPostSuccessRunnable(this));
            } else {
                this.dialog.getActivity().
                        runOnUiThread(new CommentPostErrorRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}

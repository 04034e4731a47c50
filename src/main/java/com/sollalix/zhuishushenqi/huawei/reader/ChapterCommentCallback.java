/*
 * Relays comment-load callbacks to a ChapterCommentDialog: each callback first calls
 * clearLoading(dialog, false) and then posts a runnable to the UI thread only while getActivity is
 * non-null. onStart posts a CommentLoadFailRunnable around a new CommentLoadCallback, and onResult
 * posts a ChapterCommentLoadRunnable carrying the bean.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentBean;

final class ChapterCommentCallback implements TaskListener {
    final ChapterCommentDialog dialog;

    ChapterCommentCallback(ChapterCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStart(Object v) {
        ChapterCommentDialog.clearLoading(dialog, false);
        if (dialog.getActivity() != null) {
            dialog.getActivity().runOnUiThread(new CommentLoadFailRunnable(new CommentLoadCallback(dialog)));
        }
    }

    @Override
    public final void onResult(Object v) {
        ChapterCommentDialog.clearLoading(dialog, false);
        // The cast runs before the activity check, so a result of any other type throws
        // ClassCastException; null passes the cast.
        ChapterCommentBean c = (ChapterCommentBean) v;
        if (dialog.getActivity() != null) {
            dialog.getActivity().runOnUiThread(new ChapterCommentLoadRunnable(this, c));
        }
    }
}

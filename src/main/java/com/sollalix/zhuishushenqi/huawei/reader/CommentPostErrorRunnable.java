/*
 * Runs on the UI thread when posting a comment fails. It shows a toast on the dialog's activity
 * through ActivityStack.showToast.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class CommentPostErrorRunnable implements Runnable {
    private CommentPostCallback callback;

    CommentPostErrorRunnable(CommentPostCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        ActivityStack.showToast(callback.dialog.getActivity(), "");
    }
}

/*
 * Runs on the UI thread when CommentPostCallback.onStart fires. It shows a toast on the dialog's
 * activity rather than dismissing anything.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class DismissProgressRunnable
        implements Runnable {
    private CommentPostCallback callback;

    DismissProgressRunnable(CommentPostCallback callback) {
        this.callback = callback;
    }

    public final void run() {

        ActivityStack.showToast(this.callback.dialog.getActivity(), "");
    }
}

/*
 * Runs on the UI thread after CommentLoadCallback.onStart posts it, and switches the callback's
 * dialog to its error view.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class CommentLoadFailRunnable implements Runnable {
    private CommentLoadCallback callback;

    CommentLoadFailRunnable(CommentLoadCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        this.callback.dialog.showError();
    }
}

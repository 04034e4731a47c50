/*
 * When run, reloads the comment dialog's comments with its current sort type, and skips the reload
 * if the dialog is already loading.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ChapterCommentRefreshTask implements Runnable {
    private CommentRefreshListener task;

    ChapterCommentRefreshTask(CommentRefreshListener commentRefreshListener) {
        task = commentRefreshListener;
    }

    @Override
    public void run() {
        if (!task.dialog.loading) {
            ChapterCommentDialog.reloadComments(task.dialog, task.dialog.sortType);
        }
    }
}

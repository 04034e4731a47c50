/*
 * Runs the delayed part of a pull-down refresh. It cancels an unfinished load-more task, then
 * starts a fresh PostListTask with the activity's blockId and sortKey. The task is stored as
 * refreshTask, which CommonPostPullUpListener checks.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.ui.post.CommonPostListActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class CommonPostReloadRunnable implements Runnable {
    private CommonPostPullDownListener listener;

    CommonPostReloadRunnable(CommonPostPullDownListener listener) {
        this.listener = listener;
    }

    public final void run() {
        // cancel(true) also lets a running task's worker thread be interrupted.
        if (!UserSession.isTaskDone(this.listener.activity.loadMoreTask))
            this.listener.activity.loadMoreTask.cancel(true);
        this.listener.activity.refreshTask = this.listener.activity.new PostListTask((byte) 0);
        this.listener.activity.refreshTask.start(new String[]{this.listener.activity.blockId, this.listener.activity.sortKey});
    }
}

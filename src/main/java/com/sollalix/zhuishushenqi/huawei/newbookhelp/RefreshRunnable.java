/*
 * Runs after a pull-to-refresh delay: it cancels an unfinished load-more task, then reloads the
 * question.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class RefreshRunnable implements Runnable {

    private RefreshListener owner;
    
    RefreshRunnable(RefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        // The older page load is cancelled first so it cannot keep running alongside the fresh
        // load.
        if (!UserSession.isTaskFinished(owner.owner.loadMoreTask)) {
            owner.owner.loadMoreTask.cancel(true);
        }
        owner.owner.loadQuestion();
    }
}

/*
 * Runs after the pull-to-refresh delay. It cancels a page load still running on the fragment, then
 * calls the fragment's refresh, so the two list loads are not both left running.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class RefreshDelayTask implements Runnable {
  private PullRefreshListener listener;

  RefreshDelayTask(PullRefreshListener listener) {
    this.listener = listener;
  }
  public final void run() {
    if (!UserSession.isTaskFinished(listener.fragment.loadMoreTask)) {
      listener.fragment.loadMoreTask.cancel(true);
    }
    listener.fragment.refresh();
  }
}

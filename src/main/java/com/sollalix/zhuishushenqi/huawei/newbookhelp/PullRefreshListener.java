/*
 * Handles pull-to-refresh on the user's book-help list. It hides the empty view at once, then
 * posts RefreshDelayTask to run one second later on a Handler tied to the current thread's looper.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
  final MyBookHelpFragment fragment;

  PullRefreshListener(MyBookHelpFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
    fragment.emptyView.setVisibility(View.GONE);
    new Handler().postDelayed(new RefreshDelayTask(this), 1000L);
  }
}

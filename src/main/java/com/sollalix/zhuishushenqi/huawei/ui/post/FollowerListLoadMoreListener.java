/*
 * Loads the next page of a user's follow list when its last row becomes visible, showing the
 * loading footer meanwhile.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class FollowerListLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
  private FollowerListActivity activity;

  FollowerListLoadMoreListener(FollowerListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLastItemVisible() {
    this.activity.loadingFooter.setVisibility(View.VISIBLE);
    // listType "TYPE_FOLLOWINGS" runs FollowingsTask, and any other value runs FollowersTask. Both
    // tasks take userId, the page number as a string, and pageSize, in that order.
    if (this.activity.listType.equals("TYPE_FOLLOWINGS")) {
      this.activity.new FollowingsTask(this.activity).load(
          new String[]{this.activity.userId, "" + this.activity.page,
              this.activity.pageSize});
    } else {
      this.activity.new FollowersTask(this.activity).load(
          new String[]{this.activity.userId, "" + this.activity.page,
              this.activity.pageSize});
    }
  }
}

/*
 * Drives paging for the all-questions fragment inside a sticky-header layout. onScroll stores how
 * far the list has scrolled, and onScrollStateChanged reads those values to decide whether to
 * start the next page load. The state check therefore relies on onScroll having run for the latest
 * position.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.AsyncTask;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.LogUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout.PlaceHoderHeaderLayout;

final class HeaderScrollListener implements PlaceHoderHeaderLayout.ScrollStateListener {
  private NewBookHelpAllFragment fragment;

  HeaderScrollListener(NewBookHelpAllFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onScrollStateChanged(int scrollState) {
    // Fires only when the last visible position equals the item total, the state is 0, no refresh
    // is running, more pages exist and no page load is active. For example, first 15 plus 5
    // visible equals 20 items.
    if ((fragment.page == fragment.pageSize) && (scrollState == 0) && (UserSession.isTaskFinished(fragment.refreshTask)) && (fragment.hasMore) && ((fragment.loadMoreTask == null) || (fragment.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED))) {
      LogUtil.error("Robin", "");
      fragment.loadingFooter.setVisibility(View.VISIBLE);
      if (!UserSession.isTaskFinished(fragment.refreshTask)) {
        fragment.refreshTask.cancel(true);
      }
      fragment.loadMoreTask = fragment.new LoadMoreTask();
      // Requests always use the parameter at index 1 of the fragment's tab parameters.
      fragment.loadMoreTask.start(new String[] { fragment.token, fragment.tabParams[1], fragment.nextPage });
    }
  }

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Stores the position just past the last visible item, for comparison with the total below.
    fragment.page = (firstVisibleItem + visibleItemCount);
    fragment.pageSize = totalItemCount;
  }

}

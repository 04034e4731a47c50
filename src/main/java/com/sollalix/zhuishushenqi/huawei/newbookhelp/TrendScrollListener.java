/*
 * Drives paging for NewBookHelpTrendFragment. onScroll records how far the list is shown, and when
 * scrolling settles at the end, a LoadMoreTask for categories[0] is started. The two callbacks
 * share lastVisible and totalCount on the fragment, so the state change is judged on the values
 * from the latest onScroll.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.AsyncTask;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.LogUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout.PlaceHoderHeaderLayout;

final class TrendScrollListener implements PlaceHoderHeaderLayout.ScrollStateListener {

    private NewBookHelpTrendFragment owner;
    
    TrendScrollListener(NewBookHelpTrendFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(int scrollState)
    {
        // A load is tried only when the last item is shown and the state is 0. For example,
        // firstVisibleItem 10 with 8 visible gives 18, which equals a totalCount of 18.
        if (owner.lastVisible == owner.totalCount && scrollState == 0) {
            // The fragment must be loadable, prevTask must be done, and no load-more task may be
            // pending or running, so one scroll stop starts at most one task.
            if (UserSession.isTaskFinished(owner.prevTask) && owner.loadable) {
                if (owner.loadMoreTask == null || owner.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED) {
                    LogUtil.error("Milo", "加载更多");
                    owner.loadingView.setVisibility(View.VISIBLE);
                    if (!UserSession.isTaskFinished(owner.prevTask)) {
                        owner.prevTask.cancel(true);
                    }
                    owner.loadMoreTask = owner.new LoadMoreTask((byte) 0);
                    // The arguments are positional: sort key, categories[0], then sort value.
                    owner.loadMoreTask
                            .start(new String[] { owner.sortKey, owner.categories[0], owner.sortValue });
                }
            }
        }
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // The count is one past the last visible index; e.g. items 0 to 9 on screen give 0 + 10 =
        // 10.
        owner.lastVisible = firstVisibleItem + visibleItemCount;
        owner.totalCount = totalItemCount;
    }
}

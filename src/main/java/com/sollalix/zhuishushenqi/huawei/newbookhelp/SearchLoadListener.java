/*
 * Loads the next page of question search results when the list's last item becomes visible,
 * showing the loading view while it runs.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.AsyncTask;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class SearchLoadListener implements PullToRefreshBase.OnLastItemVisibleListener {

    private NewBookHelpSearchActivity owner;
    
    SearchLoadListener(NewBookHelpSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onLastItemVisible()
    {
        // 加载更多
        if (owner.loadMoreTask == null || owner.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED) {
            owner.loadingView.setVisibility(View.VISIBLE);
            owner.loadMoreTask = owner.new LoadMoreTask();
            // The arguments are positional; keep type, keyword, token, cursor in this order.
            owner.loadMoreTask
                    .start(new String[] { owner.searchType, owner.keyword, owner.token, owner.next });
        }
    }
}

package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.AsyncTask;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Loads the next search page when the last item shows; a task starts only if none exists or the
 * last one is FINISHED, so one page loads at a time.
 */
final class SearchLoadListener implements PullToRefreshBase.OnLastItemVisibleListener {

    private NewBookHelpSearchActivity owner;
    
    SearchLoadListener(NewBookHelpSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onLastItemVisible()
    {
        // 加载更多
        if (owner.searchTask == null || owner.searchTask.getStatus() == AsyncTask.Status.FINISHED) {
            owner.loadingView.setVisibility(View.VISIBLE);
            owner.searchTask = owner.new SearchTask((byte) 0);
            // The arguments are positional; keep keyword, category, tag, status in this order.
            owner.searchTask
                    .start(new String[] { owner.keyword, owner.category, owner.tag, owner.status });
        }
    }
}

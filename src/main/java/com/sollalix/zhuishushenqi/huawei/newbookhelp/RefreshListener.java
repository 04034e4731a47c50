/*
 * Pull-to-refresh handler for the question detail screen. It hides the progress bar, resets both
 * paging cursors, and one second later posts a RefreshRunnable that reloads the question.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * Package-visible so RefreshRunnable can reach the activity through this listener.
     */
    final NewBookHelpQuestionDetailActivity owner;
    
    RefreshListener(NewBookHelpQuestionDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullRefreshBase)
    {
        // Both cursors are cleared; the question load that follows starts from the first page.
        owner.progressBar.setVisibility(View.GONE);
        owner.newestNext = "";
        owner.trendNext = "";
        //获取最新
        new Handler().postDelayed(new RefreshRunnable(this), 1000L);
    }
}

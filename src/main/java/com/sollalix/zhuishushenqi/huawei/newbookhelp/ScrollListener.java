/*
 * Shows the question detail screen's totalAnswerContainer once the list has scrolled past its
 * first two items and re-applies whichever sort is selected there; otherwise it hides the
 * container.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;
import android.widget.AbsListView;

final class ScrollListener
    implements AbsListView.OnScrollListener
{
    private NewBookHelpQuestionDetailActivity activity;

    ScrollListener(NewBookHelpQuestionDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // For example, firstVisibleItem 2 shows the container while 0 or 1 hides it. This runs on
        // every scroll callback, so the selected sort is applied again repeatedly while scrolling.
        if (firstVisibleItem > 1)
        {
            this.activity.totalAnswerContainer.setVisibility(View.VISIBLE);
            if (this.activity.trendSelected)
                this.activity.selectTrendSort();
            if (this.activity.newestSelected)
                this.activity.selectNewestSort();
        }
        else
        {
            this.activity.totalAnswerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }
}

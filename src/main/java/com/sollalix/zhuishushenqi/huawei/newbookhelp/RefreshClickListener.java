/*
 * When tapped, switches the question detail screen to its newest sort, logs the tap, and starts a
 * refresh of the answer list.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class RefreshClickListener
    implements View.OnClickListener
{
    private NewBookHelpQuestionDetailActivity activity;

    RefreshClickListener(NewBookHelpQuestionDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        AnalyticsTracker.trackEvent(this.activity, "问题详情最新点击");
        this.activity.selectNewestSort();
        // Both paging cursors are cleared, not just the newest one, before setRefreshing is
        // called, so the reload starts with empty cursors for either sort.
        this.activity.newestNext = "";
        this.activity.trendNext = "";
        this.activity.answerList.setRefreshing();
    }
}

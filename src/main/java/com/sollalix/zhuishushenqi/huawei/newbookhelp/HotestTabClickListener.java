/*
 * Switches the answer list to the trend sort from the tab, logs an analytics event, clears both
 * paging cursors and sets the list refreshing.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

/*
 * 浏览默认(热度)回答内容
 */
final class HotestTabClickListener implements View.OnClickListener {
	HotestTabClickListener(NewBookHelpQuestionDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		AnalyticsTracker.trackNewBookHelp(owner, "");
		owner.selectTrendSort();
		// 清空列表加载更多的分页标识.
		owner.newestNext = "";
		owner.trendNext = "";
		// 下拉刷新.
		owner.answerList.setRefreshing();
	}

	private NewBookHelpQuestionDetailActivity owner;
}

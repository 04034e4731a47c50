/*
 * Switches the answer list to the newest sort from the header, logs an analytics event and sets
 * the list refreshing; the paging cursors are left as they are.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

/*
 * 按时间倒序浏览全部回答内容
 */
final class NewestHeaderClickListener implements View.OnClickListener {
	NewestHeaderClickListener(NewBookHelpQuestionDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		AnalyticsTracker.trackNewBookHelp(owner, "");
		owner.selectNewestSort();
		// 下拉刷新.
		owner.answerList.setRefreshing();
	}

	private NewBookHelpQuestionDetailActivity owner;
}

/*
 * Opens NewBookHelpSearchActivity with no extras when the search box is tapped, then logs an
 * analytics event; the tag listeners differ by passing a tag name.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

/*
 * 跳转至搜索页面
 */
final class SearchInputClickListener implements View.OnClickListener {
	SearchInputClickListener(NewBookHelpQuestionDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(owner, NewBookHelpSearchActivity.class);
		owner.startActivity(intent);
		AnalyticsTracker.trackNewBookHelp(owner, "");
	}

	private NewBookHelpQuestionDetailActivity owner;
}

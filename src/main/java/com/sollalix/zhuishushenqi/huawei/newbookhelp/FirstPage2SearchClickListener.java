/*
 * Click handler on NewBookHelpFirstPageActivity2 that opens NewBookHelpSearchActivity and then
 * logs the search-box tap through AnalyticsTracker.trackNewBookHelp.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class FirstPage2SearchClickListener implements View.OnClickListener {
	private NewBookHelpFirstPageActivity2 activity;
	FirstPage2SearchClickListener(NewBookHelpFirstPageActivity2 a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity, NewBookHelpSearchActivity.class);
		this.activity.startActivity(intent);
		// The event is logged on every tap, after the launch has been requested.
		AnalyticsTracker.trackNewBookHelp(this.activity, "首页搜索框点击");
	}
}

/*
 * Click handler that starts AddQuestionActivity from NewBookHelpFirstPageActivity2 and then
 * records the tap through AnalyticsTracker.trackNewBookHelp with a fixed event label.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class FirstPage2AddQuestionClickListener implements View.OnClickListener {
	private NewBookHelpFirstPageActivity2 activity;
	FirstPage2AddQuestionClickListener(NewBookHelpFirstPageActivity2 a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity, AddQuestionActivity.class);
		this.activity.startActivity(intent);
		// The event is tracked on every tap, right after the launch is requested.
		AnalyticsTracker.trackNewBookHelp(this.activity, "首页提问");
	}
}

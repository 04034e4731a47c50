/*
 * Click listener for the user info screen that leads to TaskCenterActivity, bound to the
 * UserInfoActivity it was built for.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.welfare.TaskCenterActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class UserInfoTaskClickListener implements View.OnClickListener {
	private UserInfoActivity activity;

	UserInfoTaskClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// Opens the task centre, then records the page visit under its display label.
		Intent intent = new Intent(activity, TaskCenterActivity.class);
		activity.startActivity(intent);
		// Tracking runs only after startActivity returns, through the same call the other user
		// info entries use, each with its own label.
		AnalyticsTracker.trackPersonalPageShow(activity, "任务中心");
	}
}

/*
 * Opens UserConvertActivity from the user info screen, then reports the personal-page visit
 * through AnalyticsTracker.trackPersonalPageShow with this entry's label.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.UserConvertActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class UserInfoConvertClickListener implements View.OnClickListener {
	private UserInfoActivity activity;

	UserInfoConvertClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		Intent intent = new Intent(activity,
				UserConvertActivity.class);
		activity.startActivity(intent);
		// The visit is recorded only after startActivity returns, so a start that throws records
		// nothing.
		AnalyticsTracker.trackPersonalPageShow(activity, "激活兑换券");
	}
}

/*
 * Opens ReadHistoryActivity from the user info screen and records the visit twice: once through
 * AnalyticsTracker.trackPersonalPageShow with its label, and once through UserSession.trackEvent
 * with the current user id and two fixed codes.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class UserInfoHistoryClickListener implements View.OnClickListener {
	private UserInfoActivity activity;

	UserInfoHistoryClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		Intent intent = new Intent(activity, ReadHistoryActivity.class);
		activity.startActivity(intent);

		AnalyticsTracker.trackPersonalPageShow(activity, "本地阅读历史");
		// The map is passed empty, so no extra fields go with this event.
		HashMap<String, String> map = new HashMap<String, String>();
		UserSession.trackEvent(activity, "75", UserSession.getUserId(), "70", map);
	}
}

/*
 * Click handler that, only for a logged-in user, starts CodeTestActivity's clear-device task with
 * the session token as its single argument.
 */
package com.sollalix.zhuishushenqi.huawei.event;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class ClearClickListener implements View.OnClickListener {

	private CodeTestActivity activity;

	ClearClickListener(CodeTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		// When nobody is logged in, the click does nothing and gives no feedback.
		if (UserSession.isLoggedIn()) {
			activity.new ClearDeviceTask()
					.start(new String[] { UserSession.getAccount().getToken() });
		}
	}
}

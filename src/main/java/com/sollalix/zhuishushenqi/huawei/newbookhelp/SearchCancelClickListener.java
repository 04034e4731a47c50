/*
 * Handles the ask-a-question button: a logged-in user is sent to AddQuestionActivity and an
 * analytics event is logged after it starts, while anyone else is sent to AuthLoginActivity.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

/*
 * 提问 - 已登录则跳转至提问页面, 否则跳转至登录页面
 */
final class SearchCancelClickListener implements View.OnClickListener {
	SearchCancelClickListener(NewBookHelpQuestionDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (UserSession.isLoggedIn()) {
			Intent intent = new Intent(owner, AddQuestionActivity.class);
			owner.startActivity(intent);
			AnalyticsTracker.trackNewBookHelp(owner, "");
		} else {
			// No analytics event is logged on this login path.
			owner.startActivity(AuthLoginActivity.buildIntent(owner));
		}
	}

	private NewBookHelpQuestionDetailActivity owner;
}

/*
 * Handles the follow button: it copies the account through copyWeixinAccount, then checks whether
 * the app is installed. If it is not, a toast reports that. If it is, a follow hint is shown and
 * UserFollowWeixinLaunchTask is posted to run two seconds later. In both cases an event key and
 * the activity's source label are passed to com.umeng.a.b_2.a.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.pay.weixin.WeixinInstallChecker;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class UserFollowWeixinClickListener implements View.OnClickListener {
	final UserFollowWeixinActivity activity;

	UserFollowWeixinClickListener(UserFollowWeixinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		UserFollowWeixinActivity.copyWeixinAccount(activity);
		boolean installed = WeixinInstallChecker.isInstalled(activity);
		if (!installed) {
			ActivityStack.showToastRes(activity, R.string.alarm_no_install_weixin);
		} else {
			ActivityStack.showToastRes(activity, R.string.alarm_follow_to_weixin);
			// The launch runs 2000 ms later on the activity's handler, after the hint toast has
			// been shown.
			activity.handler.postDelayed(new UserFollowWeixinLaunchTask(this), 2000L);
		}

		com.umeng.a.b_2.a(activity, "weixin_follow_click", "来源:" + activity.source);
	}
}

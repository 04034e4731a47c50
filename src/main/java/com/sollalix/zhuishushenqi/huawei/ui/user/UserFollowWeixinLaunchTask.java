/*
 * Delayed step of the follow flow that asks the package manager for the launch intent of package
 * com.tencent.mm and starts it from the activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;

final class UserFollowWeixinLaunchTask implements Runnable {
	private UserFollowWeixinClickListener parent;

	UserFollowWeixinLaunchTask(UserFollowWeixinClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		// getLaunchIntentForPackage returns null when no launchable package matches.
		Intent intent = this.parent.activity.getPackageManager()
				.getLaunchIntentForPackage("com.tencent.mm");
		this.parent.activity.startActivity(intent);
	}
}

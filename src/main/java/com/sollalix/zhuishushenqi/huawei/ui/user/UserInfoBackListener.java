/*
 * Action callback that, when triggered, calls UserInfoActivity.openModifyUserInfo with the
 * activity it holds.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

final class UserInfoBackListener implements BaseActivity.ActionCallback {
	private UserInfoActivity activity;

	UserInfoBackListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		UserInfoActivity.openModifyUserInfo(this.activity);
	}
}

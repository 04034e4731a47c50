/*
 * Handler that adds nothing to the base class: messages go to Handler.handleMessage, and the
 * activity argument is not kept.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Handler;
import android.os.Message;

final class UserFollowWeixinHandler extends Handler {
	UserFollowWeixinHandler(UserFollowWeixinActivity activity) {}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
	}
}

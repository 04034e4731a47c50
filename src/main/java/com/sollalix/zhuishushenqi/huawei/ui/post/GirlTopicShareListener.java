/*
 * Receives the outcome of a ShareSDK share of a topic. Success calls ActivityStack.startTask with
 * "share". An error and a user cancel both show the same "分享失败" toast, and only while the activity
 * reference is non-null.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.util.HashMap;

final class GirlTopicShareListener implements PlatformActionListener {
	private GirlTopicActivity activity;

	GirlTopicShareListener(GirlTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(Platform platform, int action,
			HashMap<String, Object> resultDataHashMap) {
		ActivityStack.startTask("share");
	}

	@Override
	public final void onError(Platform platform, int action, Throwable t) {
		if (activity != null) {
			ActivityStack.showToast(activity, "分享失败");
		}
	}

	@Override
	public final void onCancel(Platform platform, int action) {
		if (activity != null) {
			ActivityStack.showToast(activity, "分享失败");
		}
	}
}

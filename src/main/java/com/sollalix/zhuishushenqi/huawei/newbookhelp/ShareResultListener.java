/*
 * Reports the outcome of a share started by ShareChoiceCallback. Cancel, completion and error each
 * show a toast on the answer detail activity, which is reached through the callback's parent
 * listener.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.util.HashMap;

final class ShareResultListener implements PlatformActionListener {
	private ShareChoiceCallback parent;

	ShareResultListener(ShareChoiceCallback parent) {
		this.parent = parent;
	}

	public final void onCancel(Platform platform, int action) {
		ActivityStack.showToast(parent.parent.activity, "");
	}

	public final void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
		ActivityStack.showToast(parent.parent.activity, "");
	}

	public final void onError(Platform platform, int action,
			Throwable error) {
		ActivityStack.showToast(parent.parent.activity, "");
	}
}

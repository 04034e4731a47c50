/*
 * Action callback that, when triggered, asks ReadHistoryActivity to clear its reading history
 * through a static helper that takes the activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

final class ReadHistoryBackListener implements BaseActivity.ActionCallback {
	private ReadHistoryActivity activity;

	ReadHistoryBackListener(ReadHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		ReadHistoryActivity.clearHistory(activity);
	}
}

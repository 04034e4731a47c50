package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

final class AddReviewContentCallback implements BaseActivity.ActionCallback {
	AddReviewContentCallback(AddReviewContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		// access$3700 runs only when access$3600 returns true; otherwise confirming does nothing.
		if (AddReviewContentActivity.access$3600(activity)) {
			AddReviewContentActivity.access$3700(activity);
		}
	}

	private AddReviewContentActivity activity;
}

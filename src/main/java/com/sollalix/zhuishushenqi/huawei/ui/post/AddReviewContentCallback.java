package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

final class AddReviewContentCallback implements BaseActivity.ActionCallback {
	AddReviewContentCallback(AddReviewContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		// showPublishDialog runs only when checkInput returns true; otherwise confirming does nothing.
		if (activity.checkInput()) {
			activity.showPublishDialog();
		}
	}

	private AddReviewContentActivity activity;
}

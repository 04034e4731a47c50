package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

final class AddReviewRatingCallback implements BaseActivity.ActionCallback {
	AddReviewRatingCallback(
			AddReviewRatingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		// Confirm delegates entirely to AddReviewRatingActivity.access$3700.
		AddReviewRatingActivity.access$3700(activity);
	}

	private AddReviewRatingActivity activity;
}

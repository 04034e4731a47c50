/*
 * Bridges the base activity's confirm action to AddReviewRatingActivity, keeping the activity
 * given at construction and forwarding each onAction call to it.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

final class AddReviewRatingCallback implements BaseActivity.ActionCallback {
	AddReviewRatingCallback(
			AddReviewRatingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		// Confirm delegates entirely to AddReviewRatingActivity.next.
		activity.next();
	}

	private AddReviewRatingActivity activity;
}

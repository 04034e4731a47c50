package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.DialogInterface;

final class AddReviewRatingExitListener implements
		DialogInterface.OnClickListener {
	AddReviewRatingExitListener(
			AddReviewRatingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed and access$3800 runs before the activity finishes.
		dialog.dismiss();
		AddReviewRatingActivity.access$3800(activity);
		activity.finish();
	}

	private AddReviewRatingActivity activity;
}

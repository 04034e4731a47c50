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
		// The dialog is dismissed and discard runs before the activity finishes.
		dialog.dismiss();
		activity.discard();
		activity.finish();
	}

	private AddReviewRatingActivity activity;
}

package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.DialogInterface;

final class AddReviewExitListener implements DialogInterface.OnClickListener {
	AddReviewExitListener(AddReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed and access$3900 runs before the activity finishes.
		dialog.dismiss();
		AddReviewActivity.access$3900(activity);
		activity.finish();
	}

	private AddReviewActivity activity;
}

/*
 * Confirm action handler for AddVoteActivity: each onAction publishes the activity's voteData
 * field as it is at call time.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

final class AddVoteCallback implements BaseActivity.ActionCallback {
	AddVoteCallback(AddVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		activity.publish(activity.voteData);
	}

	private AddVoteActivity activity;
}

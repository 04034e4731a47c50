/*
 * Opens the profile screen for the follower at a fixed adapter position. It passes that user's id
 * and nickname as the USER_ID and USER_NAME extras.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.Follower;

final class FollowerUserClickListener implements View.OnClickListener {
	private FollowerListActivity.FollowerAdapter adapter;
	private int position;

	FollowerUserClickListener(FollowerListActivity.FollowerAdapter adapter, int position) {
		this.adapter = adapter;
		// The position is captured when the row is bound, but the item is looked up at click time.
		// The adapter must therefore still hold a Follower at this position.
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		Follower follower = (Follower) adapter.getItem(position);
		Intent intent = OtherUserActivity.buildIntent(adapter.activity);
		intent.putExtra("USER_ID", follower.get_id());
		intent.putExtra("USER_NAME", follower.getNickname());
		adapter.activity.startActivity(intent);
	}
}

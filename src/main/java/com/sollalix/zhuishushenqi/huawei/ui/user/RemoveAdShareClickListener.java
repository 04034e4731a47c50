/*
 * Opens the share screen built by ShareRemoveAdActivity.createIntent with the "removeAd" source,
 * then passes the activity, an event key and the same source to com.umeng.a.b_2.a.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.ShareRemoveAdActivity;

final class RemoveAdShareClickListener implements View.OnClickListener {
	private RemoveAdActivity activity;

	RemoveAdShareClickListener(RemoveAdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		Intent intent = ShareRemoveAdActivity.createIntent(this.activity,
				"removeAd");
		this.activity.startActivity(intent);
		com.umeng.a.b_2.a(this.activity, "share_remove_entrance_click", "removeAd");
	}
}

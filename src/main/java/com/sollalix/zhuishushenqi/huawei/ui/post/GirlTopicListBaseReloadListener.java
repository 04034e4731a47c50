package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

final class GirlTopicListBaseReloadListener implements BaseActivity.ActionCallback {
	private GirlTopicListActivity activity;

	GirlTopicListBaseReloadListener(GirlTopicListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		// The title bar's action: a new topic, through the activity.
		activity.writeTopic();
	}
}

/*
 * Loads the topic's comments with the flag true, whereas the footer and scroll listeners pass
 * false.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

final class GirlTopicDelayedLoadTask implements Runnable {
	private GirlTopicActivity activity;

	GirlTopicDelayedLoadTask(GirlTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		GirlTopicActivity.loadComments(activity, true);
	}
}

/*
 * Requests more comments when the list reaches its last item.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.AsyncTask;

import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

final class GirlTopicScrollLoadListener implements ScrollLoadListView.OnLastItemListener {
	private GirlTopicActivity activity;

	GirlTopicScrollLoadListener(GirlTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLastItem() {
		// The request is skipped while a comment task is still pending or running. Repeated
		// last-item callbacks therefore start only one load at a time.
		if ((activity.commentTask == null)
				|| (activity.commentTask.getStatus() == AsyncTask.Status.FINISHED)) {
			GirlTopicActivity.loadComments(activity, false);
		}
	}
}

/*
 * Loads the next page of comments on the answer detail page when its list reaches the last item.
 * The call is skipped while a comments task is still running, so the same page is not requested
 * twice.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.AsyncTask;

import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

final class LoadMoreScrollListener implements ScrollLoadListView.OnLastItemListener {
	private NewBookHelpAnswerDetailActivity activity;

	LoadMoreScrollListener(NewBookHelpAnswerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLastItem() {
		if ((activity.commentsTask == null)||(activity.commentsTask.getStatus() == AsyncTask.Status.FINISHED)) {
			activity.loadComments(false);
		}
	}
}

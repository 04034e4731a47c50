/*
 * Requests the next page of answers when the last list item becomes visible, building a
 * LoadMoreAnswersTask that is stored back on the activity and started with the question id, token,
 * sort and that sort's paging cursor.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.AsyncTask;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

/*
 * 问题答案列表 - 加载更多
 */
final class AnswersLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
	AnswersLoadMoreListener(NewBookHelpQuestionDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onLastItemVisible() {
		// A page is requested only when no task exists or the previous one has finished, so
		// repeated scroll events never stack requests.
		if (owner.loadMoreTask == null || owner.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED) {
			owner.loadingView.setVisibility(View.VISIBLE);
			if (!UserSession.isTaskDone(owner.loadMoreTask)) {
				owner.loadMoreTask.cancel(true);
			}
			owner.loadMoreTask = owner.new LoadMoreAnswersTask();
			// The cursor matches the sort, trendNext for trend and newestNext for newest; any
			// other sortType starts no request.
			if (owner.sortType.equals("trend")) {
				owner.loadMoreTask.start(new String[] { owner.questionId, owner.token, owner.sortType, owner.trendNext });
			} else if (owner.sortType.equals("newest")) {
				owner.loadMoreTask.start(new String[] { owner.questionId, owner.token, owner.sortType, owner.newestNext });
			}
		}
	}

	private NewBookHelpQuestionDetailActivity owner;
}

/*
 * Loads the next page of the rank list when the list reports its last item. It starts a fresh
 * LoadTask only if none exists or the previous one has finished, so a second load is not started
 * while one is running.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.os.AsyncTask;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

final class RankLoadMoreListener implements ScrollLoadListView.OnLastItemListener {
	private GameRankListFragment fragment;

	RankLoadMoreListener(GameRankListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLastItem() {
		if (fragment.loadTask == null || fragment.loadTask.getStatus() == AsyncTask.Status.FINISHED) {
			fragment.loadingView.setVisibility(View.VISIBLE);
			fragment.loadTask = fragment.new LoadTask();
			fragment.loadTask.start(new String[0]);
		}
	}
}

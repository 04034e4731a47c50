/*
 * Receives the ranking result and, only for an ok ActiveRanking that has users, runs
 * RankingUpdateRunnable on the UI thread; failures are ignored.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.ActiveRanking;

final class RankingCallback implements TaskListener {
	final NewBookHelpFragment2 fragment;
	RankingCallback(NewBookHelpFragment2 fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onFailure(Object result) {

	}
	@Override
	public final void onSuccess(Object result) {
		// A wrong result type or a null getActivity() throws, and the exception is caught and
		// printed here.
		try {
			ActiveRanking ranking = (ActiveRanking) result;
			if ((ranking != null) && (ranking.isOk()) && (ranking.getUsers() != null) && (ranking.getUsers().size() > 0))
				this.fragment.getActivity().runOnUiThread(new RankingUpdateRunnable(this, ranking));
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

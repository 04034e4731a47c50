/*
 * Shows a ranking on the UI thread: the first user's avatar path, appended to
 * ApiService.IMAGE_BASE_URL, loads into coverView with a default image, then the whole list goes
 * to showActiveUsers.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.model.ActiveRanking;

final class RankingUpdateRunnable implements Runnable {
	private RankingCallback listener;
	private ActiveRanking ranking;
	RankingUpdateRunnable(RankingCallback task,ActiveRanking ranking) {
		this.listener=task;
		this.ranking=ranking;
	}
	@Override
	public final void run() {
		// get(0) relies on RankingCallback posting only non-empty user lists.
		String str = ApiService.IMAGE_BASE_URL + this.ranking.getUsers().get(0).getUser().getAvatar();
		this.listener.fragment.coverView.setImageUrl(str, R.drawable.shuhuang_top_defult);
		NewBookHelpFragment2.showActiveUsers(this.listener.fragment, this.ranking.getUsers());
	}
}

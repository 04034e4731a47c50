/*
 * Sends the vote chosen by the tapped button, whose tag must hold an Integer vote type.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;

final class GirlTopicVoteClickListener implements View.OnClickListener {
	private GirlTopicActivity activity;

	GirlTopicVoteClickListener(GirlTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.voteType = ((Integer) view.getTag());
		// canVote gates the request. The task receives the topic id, the account token and the
		// vote type as a string, in that order.
		if (activity.canVote()) {
			activity.new VoteTask(activity, R.string.vote_send_loading).load(new String[] { activity.topic.get_id(), activity.account.getToken(),
					String.valueOf(activity.voteType) });
		}
	}
}

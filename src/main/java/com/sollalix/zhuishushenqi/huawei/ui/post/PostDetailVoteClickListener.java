/*
 * Sends a vote on the post when a vote option is clicked and checkLogin passes, running VoteTask
 * with the vote_send_loading string.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;

final class PostDetailVoteClickListener implements View.OnClickListener {
    private PostDetailActivity activity;

    PostDetailVoteClickListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view's tag must be an Integer. It is stored before the login check, so
        // voteIndex changes even when no vote is sent.
        this.activity.voteIndex = (Integer) v.getTag();
        if (this.activity.checkLogin()) {
            // Parameters are the post id, the account token and the index as text; tag 2 sends
            // "2".
            this.activity.new VoteTask(this.activity, R.string.vote_send_loading).start(new String[]{this.activity.post.get_id(), this.activity.account.getToken(), String.valueOf(this.activity.voteIndex)});
        }
    }
}

/*
 * Handles a tap on a short comment's like button. With an account, it starts a LikeTask on the
 * adapter using the comment id and the account token. Without one, it shows a toast saying login
 * is needed. The count and icon views passed in let the task update the same row on success.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.model.ShortComment;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class ShortCommentLikeClickListener implements View.OnClickListener {
	private ShortCommentAdapter adapter;
	private ShortComment.DocsBean comment;
	private TextView likeCountView;
	private ImageView likeIconView;

	ShortCommentLikeClickListener(ShortCommentAdapter paramShortCommentAdapter, ShortComment.DocsBean paramDocsBean, TextView paramTextView, ImageView paramImageView) {
		this.adapter = paramShortCommentAdapter;
		this.comment = paramDocsBean;
		this.likeCountView = paramTextView;
		this.likeIconView = paramImageView;
	}

	@Override
	public final void onClick(View view) {
		String id = this.comment.get_id();
		if (UserSession.getAccount() != null) {
			String token = UserSession.getAccount().getToken();
			// The argument order must match LikeTask.requestLike: comment id first, then token.
			this.adapter.new LikeTask(this.comment, this.likeCountView, this.likeIconView).start(new String[]{id, token});
		} else {
			// The cast requires the adapter's context to be an Activity; any other Context throws
			// ClassCastException here.
			Activity activity = (Activity) this.adapter.context;
			ActivityStack.showToast(activity, "点赞需要先登录哦~~");
		}
	}
}

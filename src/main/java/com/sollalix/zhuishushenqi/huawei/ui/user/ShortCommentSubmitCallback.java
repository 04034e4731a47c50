/*
 * Action callback that submits the short comment by passing the activity and its content edit
 * field to the activity's static submitComment.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

final class ShortCommentSubmitCallback implements BaseActivity.ActionCallback
{
	private EditShortCommentActivity activity;

	ShortCommentSubmitCallback(EditShortCommentActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onAction()
	{
		EditShortCommentActivity.submitComment(this.activity, this.activity.contentEdit);
	}
}

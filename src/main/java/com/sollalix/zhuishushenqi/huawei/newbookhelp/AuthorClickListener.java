/*
 * Opens the question author's user page by building an OtherUserActivity intent, adding the
 * author's id and nickname as the USER_ID and USER_NAME extras, and starting it from the host
 * activity.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.QuestionDetailBean;
import com.sollalix.zhuishushenqi.huawei.ui.post.OtherUserActivity;

/*
 * 跳转至提问者的用户页面
 * 
 * @see OtherUserActivity
 */
final class AuthorClickListener implements View.OnClickListener {
	AuthorClickListener(NewBookHelpQuestionDetailActivity activity, QuestionDetailBean.QuestionBean.AuthorBean author) {
		this.activity = activity;
		this.author = author;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = OtherUserActivity.buildIntent(activity);
		// Both extras come from the author bean given at construction.
		intent.putExtra("USER_ID", author.get_id());
		intent.putExtra("USER_NAME", author.getNickname());
		activity.startActivity(intent);
	}

	/** 宿主 */
	private NewBookHelpQuestionDetailActivity activity;
	/** 提问者 */
	private QuestionDetailBean.QuestionBean.AuthorBean author;
}

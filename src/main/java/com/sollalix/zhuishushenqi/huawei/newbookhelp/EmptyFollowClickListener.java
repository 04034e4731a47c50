/*
 * Handles taps on the follow checkbox for one question. A logged-out user gets the box unchecked
 * and a toast. For a logged-in user the box's checked state decides whether a FollowTask or an
 * UnfollowTask starts with the question id and session token, and the follower count text is
 * updated before the task runs.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Toast;

import com.sollalix.zhuishushenqi.huawei.model.QuestionDetailBean;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

/*
 * 关注
 */
final class EmptyFollowClickListener implements View.OnClickListener {
	EmptyFollowClickListener(NewBookHelpQuestionDetailActivity activity, QuestionDetailBean.QuestionBean question) {
		this.activity = activity;
		this.question = question;
	}

	@Override
	public final void onClick(View view) {
		if (!UserSession.isLoggedIn()) {
			// 未登录
			activity.followCheck.setChecked(false);
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
		} else if (activity.followCheck.isChecked()) {
			activity.followCheck.setChecked(true);
			// The shown count is derived from the bean's followCount, which this listener never
			// changes, so a loaded count of 10 shows 11 after following and 9 after unfollowing,
			// however often the box is toggled.
			activity.followCount.setText(String.format("", com.arcsoft.hpay100.b.c.d(question.getFollowCount() + 1)));
			// 若已登录，则关注当前问题
			activity.new FollowTask().start(
					new String[] { question.getId(), UserSession.getCurrent().getToken() });
		} else {
			// 若已登录，则取消关注当前问题
			activity.followCheck.setChecked(false);
			activity.followCount.setText(String.format("", com.arcsoft.hpay100.b.c.d(question.getFollowCount() - 1)));
			activity.new UnfollowTask().start(
					new String[] { question.getId(), UserSession.getCurrent().getToken() });
		}
	}

	/** 宿主对象 */
	private NewBookHelpQuestionDetailActivity activity;
	/** 问题对象 */
	private QuestionDetailBean.QuestionBean question;
}

/*
 * Handles taps on the header follow checkbox. A logged-out user sees it unchecked with a toast.
 * For a logged-in user its checked state decides follow or unfollow: the activity's running
 * followCountValue is adjusted and redisplayed before a FollowTask or UnfollowTask starts with the
 * question id and session token.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;
import android.widget.Toast;

import com.sollalix.zhuishushenqi.huawei.model.QuestionDetailBean;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

/*
 * 关注
 */
final class FollowClickListener2 implements View.OnClickListener {
	FollowClickListener2(NewBookHelpQuestionDetailActivity activity, QuestionDetailBean.QuestionBean question) {
		this.activity = activity;
		this.question = question;
	}

	@Override
	public final void onClick(View view) {
		if (!UserSession.isLoggedIn()) { // 未登录
			activity.headerFollowCheck.setChecked(false);
			Toast.makeText(activity, "",
					Toast.LENGTH_SHORT).show();
		} else if (activity.headerFollowCheck.isChecked()) {
			activity.headerFollowCheck.setChecked(true);
			// followCountValue is changed in place, so each toggle moves it by one: 10 becomes 11
			// on follow and returns to 10 on unfollow.
			++activity.followCountValue;
			// 设置关注总量
			activity.setFollowCountText(activity.followCountValue);
			// 若已登录，则关注当前问题
			activity.new FollowTask().start(
					new String[] { question.getId(), UserSession.getCurrent().getToken() });
		} else {
			// 若已登录，则取消关注当前问题
			activity.headerFollowCheck.setChecked(false);
			--activity.followCountValue;
			// 设置关注总量
			activity.setFollowCountText(activity.followCountValue);
			// 取消关注
			activity.new UnfollowTask().start(
					new String[] { question.getId(), UserSession.getCurrent().getToken() });
		}
	}

	/** 宿主对象 */
	private NewBookHelpQuestionDetailActivity activity;
	/** 问题对象 */
	private QuestionDetailBean.QuestionBean question;
}

/*
 * Opens the share dialog for a question; the chosen target goes to a ShareSelectedListener2, which
 * reads this listener's activity and question fields to either report the question or share its
 * title, link and icon.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.QuestionDetailBean;
import com.sollalix.zhuishushenqi.huawei.ui.ShareDialogHelper;

/*
 * 分享问题的链接
 */
final class ShareClickListener implements View.OnClickListener {
	ShareClickListener(NewBookHelpQuestionDetailActivity activity, QuestionDetailBean.QuestionBean question) {
		this.activity = activity;
		this.question = question;
	}

	@Override
	public final void onClick(View view) {
		new ShareDialogHelper(activity, new ShareSelectedListener2(this)).createDialog().show();
	}

	/** 宿主 */
	final NewBookHelpQuestionDetailActivity activity;
	/** 问题 */
	final QuestionDetailBean.QuestionBean question;
}

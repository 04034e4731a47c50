/*
 * Handles the report item of the more popup by dismissing that popup first and then asking the
 * host activity to report the current question.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

/*
 * 举报
 */
final class ReportClickListener implements View.OnClickListener {
	ReportClickListener(NewBookHelpQuestionDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.morePopup.dismiss();
		owner.reportQuestion();
	}

	private NewBookHelpQuestionDetailActivity owner;
}

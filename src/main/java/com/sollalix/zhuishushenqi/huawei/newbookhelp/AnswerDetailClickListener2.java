package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

/**
 * Click handler that opens the answer detail's menu.
 */
final class AnswerDetailClickListener2 implements View.OnClickListener {
	private NewBookHelpAnswerDetailActivity activity;
	AnswerDetailClickListener2(NewBookHelpAnswerDetailActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		this.activity.showMoreMenu();	
	}
}

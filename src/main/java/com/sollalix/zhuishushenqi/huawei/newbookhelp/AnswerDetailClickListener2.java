package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

/**
 * Click handler that forwards every click to the answer detail activity through access$5300.
 */
final class AnswerDetailClickListener2 implements View.OnClickListener {
	private NewBookHelpAnswerDetailActivity activity;
	AnswerDetailClickListener2(NewBookHelpAnswerDetailActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		NewBookHelpAnswerDetailActivity.access$5300(this.activity);	
	}
}

/*
 * Click handler that finishes NewBookHelpFirstPageActivity2, closing the screen and returning to
 * the activity below it in the back stack.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

final class FirstPage2FinishClickListener implements View.OnClickListener {
	private NewBookHelpFirstPageActivity2 activity;
	FirstPage2FinishClickListener(NewBookHelpFirstPageActivity2 a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}

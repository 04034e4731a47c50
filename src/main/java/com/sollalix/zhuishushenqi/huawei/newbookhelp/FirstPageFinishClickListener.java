/*
 * Click handler that finishes NewBookHelpFirstPageActivity, closing the screen and returning to
 * the activity below it in the back stack.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

final class FirstPageFinishClickListener implements View.OnClickListener {
	private NewBookHelpFirstPageActivity activity;
	FirstPageFinishClickListener(NewBookHelpFirstPageActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}

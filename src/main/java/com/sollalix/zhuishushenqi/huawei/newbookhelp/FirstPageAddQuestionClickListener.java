/*
 * Click handler that starts AddQuestionActivity from NewBookHelpFirstPageActivity; unlike the
 * FirstPage2 handler, it records no analytics event.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

final class FirstPageAddQuestionClickListener implements View.OnClickListener {
	private NewBookHelpFirstPageActivity activity;
	FirstPageAddQuestionClickListener(NewBookHelpFirstPageActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		Intent localIntent = new Intent(this.activity, AddQuestionActivity.class);
		this.activity.startActivity(localIntent);
	}
}

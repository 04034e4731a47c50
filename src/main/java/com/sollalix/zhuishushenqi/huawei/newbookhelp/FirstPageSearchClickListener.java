/*
 * Click handler that opens NewBookHelpSearchActivity from NewBookHelpFirstPageActivity with a
 * plain intent; it carries no extras and logs no analytics event.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

final class FirstPageSearchClickListener implements View.OnClickListener {
	private NewBookHelpFirstPageActivity activity;
	FirstPageSearchClickListener(NewBookHelpFirstPageActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		Intent localIntent = new Intent(this.activity, NewBookHelpSearchActivity.class);
		this.activity.startActivity(localIntent);
	}
}

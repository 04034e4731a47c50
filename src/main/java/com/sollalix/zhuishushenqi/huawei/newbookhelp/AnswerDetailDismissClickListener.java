/*
 * Click handler that first dismisses the activity's moreMenu and then calls
 * showDeleteConfirmDialog, so the menu is closed before the dialog appears.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

final class AnswerDetailDismissClickListener implements View.OnClickListener {
	private NewBookHelpAnswerDetailActivity activity;
	AnswerDetailDismissClickListener(NewBookHelpAnswerDetailActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		this.activity.moreMenu.dismiss();
		this.activity.showDeleteConfirmDialog();
	}
}

/*
 * Handles the delete item of the more popup by dismissing that popup first and then asking the
 * host activity to show its delete confirmation dialog.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

/*
 * 删除
 */
final class DeleteClickListener implements View.OnClickListener {
	DeleteClickListener(NewBookHelpQuestionDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.morePopup.dismiss();
		owner.showDeleteDialog();
	}

	private NewBookHelpQuestionDetailActivity owner;
}

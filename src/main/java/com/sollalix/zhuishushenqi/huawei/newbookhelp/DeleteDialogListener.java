/*
 * Handles the buttons of the delete confirmation dialog: whichever button it is attached to
 * deletes the current question through the host activity, since which is never checked.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.DialogInterface;

/*
 * 确认删除
 */
final class DeleteDialogListener implements DialogInterface.OnClickListener {
	DeleteDialogListener(NewBookHelpQuestionDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.deleteCurrentQuestion();
	}

	private NewBookHelpQuestionDetailActivity owner;
}

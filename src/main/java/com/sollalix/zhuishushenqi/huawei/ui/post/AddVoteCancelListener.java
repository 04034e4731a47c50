/*
 * Dialog button handler that only dismisses the dialog, leaving the activity and its input
 * untouched.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.DialogInterface;

final class AddVoteCancelListener implements DialogInterface.OnClickListener {
	AddVoteCancelListener(AddVoteActivity activity) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

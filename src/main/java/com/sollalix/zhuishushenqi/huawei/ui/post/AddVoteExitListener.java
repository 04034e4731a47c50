/*
 * Dialog button handler that leaves AddVoteActivity: it dismisses the dialog, hides the soft
 * keyboard when the input method is active, then finishes.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.DialogInterface;

final class AddVoteExitListener implements DialogInterface.OnClickListener {
	AddVoteExitListener(AddVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// hideSoftInputFromWindow needs a window token from a view in the window, which
		// contentEdit supplies.
		if (activity.inputMethodManager.isActive())
			activity.inputMethodManager.hideSoftInputFromWindow(activity.contentEdit.getWindowToken(), 0);
		activity.finish();
	}

	private AddVoteActivity activity;
}

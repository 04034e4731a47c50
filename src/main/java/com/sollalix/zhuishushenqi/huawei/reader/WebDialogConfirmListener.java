/*
 * Dialog button listener that calls ReaderWebActivity.confirmChapterLink for its activity,
 * whichever button was pressed.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.DialogInterface;

final class WebDialogConfirmListener implements DialogInterface.OnClickListener {

	private ReaderWebActivity activity;

	WebDialogConfirmListener(ReaderWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		ReaderWebActivity.confirmChapterLink(activity);
	}
}

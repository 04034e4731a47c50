/*
 * Dialog button listener that calls ReaderWebActivity.openChapterLink for its activity, whichever
 * button fired it.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.DialogInterface;

final class WebDialogOkListener implements DialogInterface.OnClickListener {

	private ReaderWebActivity activity;

	WebDialogOkListener(ReaderWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		ReaderWebActivity.openChapterLink(activity);
	}
}

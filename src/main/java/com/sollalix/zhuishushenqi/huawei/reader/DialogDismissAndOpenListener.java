/*
 * Click handler for a button inside an AlertDialog: it dismisses the dialog first and then opens
 * the chapter link through ReaderWebActivity for the stored activity.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissAndOpenListener implements View.OnClickListener {

	private ReaderWebActivity activity;

	private AlertDialog dialog;

	DialogDismissAndOpenListener(ReaderWebActivity activity,
			AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		ReaderWebActivity.openChapterLink(activity);
	}
}

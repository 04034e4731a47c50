/*
 * Dialog button listener that reads the reader_web_opt_box checkbox inside its view. If the box is
 * checked, it opens the chapter link directly; otherwise it goes through confirmChapterLink.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.sollalix.zhuishushenqi.huawei.R;

final class WebOptionDialogClickListener implements DialogInterface.OnClickListener {

	private ReaderWebActivity activity;

	private View view;

	WebOptionDialogClickListener(ReaderWebActivity activity,
			View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// The checkbox is looked up at click time, so its state at that moment decides the branch.
		CheckBox checkBox = (CheckBox) this.view.findViewById(R.id.reader_web_opt_box);
		if (checkBox.isChecked()) {
			ReaderWebActivity.openChapterLink(activity);
		} else {
			ReaderWebActivity.confirmChapterLink(activity);
		}
	}
}

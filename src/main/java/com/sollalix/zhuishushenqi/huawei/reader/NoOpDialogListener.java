/*
 * Dialog click listener whose handler does nothing; the activity passed to the constructor is not
 * kept.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {

	NoOpDialogListener(ReaderWebActivity activity) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}

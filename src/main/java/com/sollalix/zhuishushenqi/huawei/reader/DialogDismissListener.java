/*
 * Click handler that only dismisses the AlertDialog it was built with and takes no other action.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
	
	private AlertDialog dialog;

	DialogDismissListener(ReaderWebActivity activity,
			AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}

/*
 * View click handler that dismisses the alert dialog given at construction. The task center
 * activity argument is not stored.
 */
package com.sollalix.zhuishushenqi.huawei.ui.welfare;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener
{
	private AlertDialog dialog;

	DialogDismissListener(TaskCenterActivity activity, AlertDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view)
	{
		this.dialog.dismiss();
	}
}

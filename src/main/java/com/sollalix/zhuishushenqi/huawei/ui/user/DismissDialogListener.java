/*
 * Dialog button handler that only dismisses the dialog it was clicked in. The activity argument is
 * not kept.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
	
	DismissDialogListener(BindPhoneActivity activity){}
}

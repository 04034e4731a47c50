/*
 * Dialog button handler that sends the activity's current phone and code fields to its presenter
 * to bind the phone, then puts focus back in the code input.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.DialogInterface;

final class BindPhoneSubmitListener implements DialogInterface.OnClickListener
{
	private BindPhoneActivity activity;

	BindPhoneSubmitListener(BindPhoneActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		this.activity.presenter.bindPhone(this.activity.phone, this.activity.code);
		this.activity.codeInput.requestFocus();
	}
}

/*
 * Action callback that opens ChargeHelperActivity from the charge screen. The charge activity is
 * both the intent's context and the caller of startActivity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

final class ChargeHelperStarter implements BaseActivity.ActionCallback
{
	private ChargeActivity activity;

	ChargeHelperStarter(ChargeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onAction()
	{
		Intent intent = new Intent(this.activity, ChargeHelperActivity.class);
		this.activity.startActivity(intent);
	}
}

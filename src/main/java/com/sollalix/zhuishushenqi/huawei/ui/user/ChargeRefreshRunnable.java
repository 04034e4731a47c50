/*
 * Runnable that, when run, calls refresh on the charge activity it was built with.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

final class ChargeRefreshRunnable implements Runnable
{
	private ChargeActivity activity;

	ChargeRefreshRunnable(ChargeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		this.activity.refresh();
	}
}

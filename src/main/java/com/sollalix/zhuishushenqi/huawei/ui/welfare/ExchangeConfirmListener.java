/*
 * Confirm button handler for an exchange dialog in the task center. It closes the dialog, then
 * starts a ResetSignTask for the chosen entry. The task starts only when a logged-in account with
 * a token, an activity id and sign dates all exist.
 */
package com.sollalix.zhuishushenqi.huawei.ui.welfare;

import android.app.AlertDialog;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class ExchangeConfirmListener implements View.OnClickListener
{
	private TaskCenterActivity activity;
	private AlertDialog dialog;
	private int position;

	ExchangeConfirmListener(TaskCenterActivity activity, AlertDialog dialog, int position)
	{
		this.activity = activity;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		// The dialog is dismissed first, so it closes even when a check below returns early.
		this.dialog.dismiss();
		if (UserSession.getAccount() == null)
			return;
		if ((UserSession.getAccount().getToken() == null) || (this.activity.activityId == null) || (this.activity.signDates == null))
			return;
		TaskCenterActivity.ResetSignTask exchangeTask = this.activity.new ResetSignTask();
		String exchangeId = this.activity.activityId;
		// position indexes signDates, so it must lie within the list's bounds. The entry is cast
		// to String.
		String option = (String)this.activity.signDates.get(this.position);
		String token = UserSession.getAccount().getToken();
		// ResetSignTask takes the exchange id, the option and the token, in that order.
		String[] params = new String[3];
		params[0] = exchangeId;
		params[1] = option;
		params[2] = token;
		exchangeTask.start(params);
	}
}

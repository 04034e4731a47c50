/*
 * Routes messages posted to it into BindPhoneActivity. A message with what 1 passes the countdown
 * value in arg1, and what 2 passes the bind result in obj. Other codes are ignored, and any
 * exception is printed.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Handler;
import android.os.Message;

import com.sollalix.zhuishushenqi.huawei.model.BindPhoneResultEntrty;

final class BindPhoneHandler extends Handler
{

	private BindPhoneActivity activity;
	BindPhoneHandler(BindPhoneActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void handleMessage(Message message)
	{
		try {

			switch (message.what) {
			case 1:
				activity.onCountdown(message.arg1);
				return;
			case 2:
				// The cast throws if obj is not a BindPhoneResultEntrty; the catch below then
				// prints the exception.
				BindPhoneResultEntrty bindPhoneResultEntrty = (BindPhoneResultEntrty) message.obj;
				activity.onBindResult(bindPhoneResultEntrty);
				return;
			default:
				return;

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}

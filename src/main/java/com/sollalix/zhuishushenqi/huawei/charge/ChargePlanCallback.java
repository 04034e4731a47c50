/*
 * Passes the charge-plan reply on to the listener: a parsed result goes to onResult, and an
 * HttpError goes to onStart.
 */
package com.sollalix.zhuishushenqi.huawei.charge;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

final class ChargePlanCallback implements ResponseCallback
{
	private TaskListener callback;

	ChargePlanCallback(ChargeManager manager, TaskListener listener)
	{
		this.callback = listener;
	}

	@Override
	public final void onError(HttpError error)
	{
		// Only this error path checks for a null listener; onSuccess calls it directly.
		if (this.callback != null)
			this.callback.onStart(error);
	}

	@Override
	public final void onSuccess(Object result)
	{
		this.callback.onResult(result);
	}
}

/*
 * Passes a parsed monthly-plan reply on to the listener's onResult.
 */
package com.sollalix.zhuishushenqi.huawei.charge;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

final class MonthlyPlanCallback implements ResponseCallback
{
	private TaskListener callback;

	MonthlyPlanCallback(ChargeManager manager, TaskListener listener)
	{
		this.callback = listener;
	}

	/**
	 * Errors are dropped with no toast and no listener call, so the caller learns nothing when the
	 * request fails.
	 */
	@Override
	public final void onError(HttpError error)
	{
	}

	@Override
	public final void onSuccess(Object result)
	{
		this.callback.onResult(result);
	}
}

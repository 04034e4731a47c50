/*
 * Passes the reply to a batch free-buy request on to the listener: a parsed result goes to
 * onResult, and an HttpError goes to onStart.
 */
package com.sollalix.zhuishushenqi.huawei.purchase2;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

final class FreeBuyCallback implements ResponseCallback
{
	private TaskListener callback;

	FreeBuyCallback(FreeBuyManager manager, TaskListener listener)
	{
		this.callback = listener;
	}

	@Override
	public final void onError(HttpError error)
	{
		// No null check is made here, so the listener must not be null when a request fails.
		this.callback.onStart(error);
	}

	@Override
	public final void onSuccess(Object result)
	{
		this.callback.onResult(result);
	}
}

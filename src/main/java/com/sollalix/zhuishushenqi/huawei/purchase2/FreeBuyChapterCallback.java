/*
 * Passes the reply to the free-buy chapter-key request on to the listener, with a parsed
 * EpubChapterKey going to onResult and an HttpError going to onStart.
 */
package com.sollalix.zhuishushenqi.huawei.purchase2;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

final class FreeBuyChapterCallback implements ResponseCallback
{
	private TaskListener callback;

	FreeBuyChapterCallback(FreeBuyManager manager, TaskListener listener)
	{
		this.callback = listener;
	}

	@Override
	public final void onError(HttpError error)
	{
		// The listener must be non-null, because this is called without a check.
		this.callback.onStart(error);
	}

	@Override
	public final void onSuccess(Object result)
	{
		this.callback.onResult(result);
	}
}

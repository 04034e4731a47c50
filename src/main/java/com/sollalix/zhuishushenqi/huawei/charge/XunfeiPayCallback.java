/*
 * Handles the reply to an order from xunfeiPay: a parsed HWPayOrder goes to the listener's
 * onResult, while an HttpError shows a fixed failure toast on the stored activity.
 */
package com.sollalix.zhuishushenqi.huawei.charge;

import android.app.Activity;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class XunfeiPayCallback implements ResponseCallback
{
	private Activity activity;
	private TaskListener callback;

	XunfeiPayCallback(ChargeManager manager, Activity activity, TaskListener listener)
	{
		this.activity = activity;
		this.callback = listener;
	}

	@Override
	public final void onError(HttpError error)
	{
		// The error is not forwarded to the listener, so the caller's flow stops at the toast.
		ActivityStack.showToast(this.activity, "发起支付失败，请重试或检查网络！");
	}

	@Override
	public final void onSuccess(Object result)
	{
		this.callback.onResult(result);
	}
}

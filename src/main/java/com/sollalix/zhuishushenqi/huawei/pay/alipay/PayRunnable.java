/*
 * Performs the Alipay SDK payment for one order on a worker thread and sends the SDK's result
 * string as message what=1 to the owning AliPayManager's handler.
 */
package com.sollalix.zhuishushenqi.huawei.pay.alipay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.sollalix.zhuishushenqi.huawei.model.AliPayOrder;

/**
 * 支付线程
 */
final class PayRunnable implements Runnable {

	// 所属任务
	private AliPayManager.PayOrderTask task;
	// 订单
	private AliPayOrder order;

	/* ------------ | Constructors | ------------ */

	PayRunnable(AliPayManager.PayOrderTask task, AliPayOrder order) {
		this.task = task;
		this.order = order;
	}

	/* ------------ | Implements | ------------ */

	/**
	 * 支付宝支付
	 */
	@Override
	public final void run() {
		// The SDK PayTask is bound to the activity of the task that requested the order.
		Activity activity = task.getActivity2();
		PayTask payTask = new PayTask(activity);
		String msg = payTask.pay(this.order.getPayOrder().getPayString(), true);
		Message message = new Message();
		message.what = 1;
		message.obj = msg;
		// The handler is reached through task.outer because this runnable keeps only the task.
		this.task.outer.handler.sendMessage(message);
	}
}

/*
 * Starts an Alipay charge for one plan. startPay runs a PayOrderTask, which asks ApiClient for an
 * order using the current user's token and the plan's id. If the order comes back usable, onResult
 * logs an event, starts a PayRunnable thread that reports back through this manager's handler, and
 * posts the order id as a NameEvent. Cancellation and every failure branch post BoolEvent(false)
 * instead.
 */
package com.sollalix.zhuishushenqi.huawei.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.BoolEvent;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.NameEvent;
import com.sollalix.zhuishushenqi.huawei.model.AliPayOrder;
import com.sollalix.zhuishushenqi.huawei.model.ChargePlan;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝下单与支付
 */
public final class AliPayManager {

	/**
	 * PayRunnable reaches this handler through PayOrderTask.outer to deliver the payment result
	 * message.
	 */
	Handler handler = new PayHandler(this);
	Context context;

	/**
	 * The context must be an Activity, because startPay casts it.
	 */
	public AliPayManager(Context context) {
		this.context = context;
	}
	
	/**
	 * 开始支付订单
	 * @param plan 充值方案
	 */
	public final void startPay(ChargePlan plan) {
		// The plan is wrapped in a one-element array, and requestOrder reads only index 0.
		new PayOrderTask((Activity) context).start(new ChargePlan[]{plan});
	}

	/**
	 * 支付订单任务
	 */
	public final class PayOrderTask extends ProgressTask {

		// 所属管理器，支付线程通过它回传结果
		final AliPayManager outer = AliPayManager.this;

		public PayOrderTask(Activity activity) {
			super(activity);
		}

		@Override
		public final void onCancelled() {
			super.onCancelled();
			// Cancelling posts the same BoolEvent(false) as a failed order.
			BusProvider.getInstance().post(new BoolEvent(false));
		}

		@Override
		public final Object loadInBackground(Object[] params) {
			return requestOrder((ChargePlan[]) params);
		}

		@Override
		public final void onResult(Object obj) {
			AliPayOrder order = (AliPayOrder) obj;
			// All three checks are needed because PayRunnable calls getPayOrder().getPayString()
			// on this order.
			if (order != null && order.isOk() && order.getPayOrder() != null) {

				Map<String, String> map = new HashMap<String, String>();
				map.put("param1", order.getOrderId());
				map.put("param2", MyApplication.chargePrice + "元");
				map.put("param3", "1");
				UserSession.logEvent(getActivity2(),"44", UserSession.getSource(),
						null, map);
				
				// 开启支付线程
				PayRunnable runnable = new PayRunnable(this, order);
				// The NameEvent is posted right after the thread starts, without waiting for the
				// payment to finish.
				new Thread(runnable).start();
				BusProvider.getInstance().post(new NameEvent(order.getOrderId()));
			} else {
				// Only the TOKEN_INVALID code gets the log-in-again toast; a null order or any
				// other code gets the generic retry toast.
				if (order != null && "TOKEN_INVALID".equals(order.getCode()))
					ActivityStack.showToast(getActivity2(),
							"帐号无效或过期，请退出登录后重试");
				else
					ActivityStack.showShortToast(getActivity2(), "发起支付失败，请重试或检查网络！");
				BusProvider.getInstance().post(new BoolEvent(false));
			}
		}

		/**
		 * 请求订单
		 */
		private AliPayOrder requestOrder(ChargePlan... params) {
			// This needs a logged-in user, since getToken is called on the current user directly.
			String token = UserSession.getCurrentUser()
					.getToken();
			try {
				ApiClient.init();
				return ApiClient.getInstance().getAliPayOrder(token, params[0].get_id());
			} catch (IOException e) {
				// A network failure yields null, which onResult handles like a rejected order.
				return null;
			}
		}
	}
}

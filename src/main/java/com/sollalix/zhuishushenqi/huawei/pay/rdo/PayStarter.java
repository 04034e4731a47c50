/*
 * Runs the same two-step SMS recharge as PayLauncher: CreateOrderTask creates an order, then
 * PayUrlTask fetches a payment page and opens it in RdoWebViewActivity. Here the user id comes
 * from the account's user object and the order is created through createRdoOrder. A non-ok order
 * result produces no toast and no event. Failures and cancellations post BoolEvent(false), and a
 * created order posts NameEvent with its id. The context must be an Activity.
 */
package com.sollalix.zhuishushenqi.huawei.pay.rdo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.BoolEvent;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.NameEvent;
import com.sollalix.zhuishushenqi.huawei.model.RdoPayOrder;
import com.sollalix.zhuishushenqi.huawei.model.RdoUrlResult;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.user.RdoWebViewActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;

public final class PayStarter {
	private Context context;
	private String mobile;
	private RdoPayOrder.PayOrder payOrder;

	public PayStarter(Context paramContext) {
		this.context = paramContext;
	}

	public final void startPay(int price, String mobile) {
		this.mobile = mobile;
		new CreateOrderTask((Activity) this.context, "正在发起支付").start(new Integer[]{Integer.valueOf(price)});
	}

	public final class PayUrlTask extends ProgressTask<String, RdoUrlResult> {
		private PayStarter owner;

		@Override
		public final RdoUrlResult doInBackground(String... args) {
			RdoUrlResult result = null;
			try {
				ApiClient.getInstance();
				// The four arguments are whole-unit price, mobile, order number and signature, as
				// built in CreateOrderTask.onResult.
				result = ApiClient.getApi().getRdoPayUrl(args[0], args[1], args[2], args[3]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		public final void onResult(RdoUrlResult result) {
			// Null means the request threw IOException.
			if ((result == null)) {
				BusProvider.getInstance().post(new BoolEvent(false));
				ActivityStack.showShortToast(this.owner.context, "发起支付失败，请重试或检查网络！");
				return;
			}
			// Only an ok result with a non-null message opens the web page; other results end
			// silently.
			if (result.isOk()) {
				if (result.getMsg() != null) {
					Intent intent = RdoWebViewActivity.createIntent(getActivity2(), "短信充值", result.getMsg());
					getActivity2().startActivity(intent);
				}
			}
		}

		public PayUrlTask(Activity activity, String message) {
			super(activity, message);
			this.owner = PayStarter.this;
		}

		@Override
		public final void onCancelled() {
			super.onCancelled();
			BusProvider.getInstance().post(new BoolEvent(false));
		}
	}

	public final class CreateOrderTask extends ProgressTask<Integer, RdoPayOrder> {
		private PayStarter owner;

		public CreateOrderTask(Activity activity, String message) {
			super(activity, message);
			this.owner = PayStarter.this;
		}

		private RdoPayOrder createOrder(Integer... args) {
			RdoPayOrder result = null;
			String token = UserSession.getAccount().getToken();
			String userId = UserSession.getAccount().getUser().getId();
			try {
				ApiClient.getInstance();
				// Any IOException is dropped and leaves null, which onResult treats as a failure.
				result = ApiClient.getApi().createRdoOrder(token, userId, args[0], this.owner.mobile);
			} catch (IOException ie) {}
			return result;
		}

		@Override
		public final RdoPayOrder doInBackground(Integer[] args) {
			return createOrder(args);
		}

		@Override
		public final void onResult(RdoPayOrder result) {
			if (result == null) {
				BusProvider.getInstance().post(new BoolEvent(false));
				ActivityStack.showShortToast(this.owner.context, "发起支付失败，请重试或检查网络！");
				return;
			}
			if (result.isOk()) {
				this.owner.payOrder = result.getPayOrder();
				// Cents to whole units with truncation: an amount of "999" gives 9.99 and is sent
				// as 9. A non-numeric amount throws NumberFormatException.
				int price = (int)(Integer.parseInt(this.owner.payOrder.getAmount()) * 0.01);
				PayUrlTask payUrlTask = this.owner.new PayUrlTask(getActivity2(), "正在发起支付");
				String[] args = new String[4];
				args[0] = price + "";
				args[1] = this.owner.mobile;
				args[2] = this.owner.payOrder.getOrderNo();
				String mobile0 = this.owner.mobile;
				String orderNo = this.owner.payOrder.getOrderNo();
				StringBuilder builder = new StringBuilder();
				builder.append("mobile=" + mobile0 + "&");
				builder.append("orderNo=" + orderNo + "&");
				builder.append("price=" + price + "&");
				builder.append("key=XXXX");
				// The first hash covers mobile, orderNo, price and the key segment; the second
				// covers the same fields followed by the first hash.
				String sign = com.arcsoft.hpay100.b.c.p(builder.toString());
				// replace the trailing 8-char key part with the first hash and hash again
				int length = builder.length();
				// The removed eight characters are the appended key segment.
				builder.delete(length - 8, length);
				args[3] = com.arcsoft.hpay100.b.c.p(builder.append(sign).toString());
				payUrlTask.start(args);
				// Posted as soon as the URL request starts, not after it succeeds.
				BusProvider.getInstance().post(new NameEvent(result.getOrderId()));
				return;
			}
		}

		@Override
		public final void onCancelled() {
			super.onCancelled();
			BusProvider.getInstance().post(new BoolEvent(false));
		}
	}
}

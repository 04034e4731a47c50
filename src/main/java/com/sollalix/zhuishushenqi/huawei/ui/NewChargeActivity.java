/*
 * Shows the recharge plans for the current user's token and runs payment through a PaymentHelper,
 * reacting to payment events posted on the Otto bus. onCreate registers on the bus, initializes
 * the helper and asks ChargeManager for plans with a callback. showPlans then fills the list,
 * makes sure one plan is selected, and wires the pay button and the item listener. onPayStart
 * keeps the order id from a NameEvent. onPayFinish closes the page on success; on failure with a
 * known order id it tracks the event and runs PayQueryTask. onDestroy unregisters from the bus and
 * releases the helper.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.adhoc.adhocsdk.AdhocTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.PlanListAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.BoolEvent;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.NameEvent;
import com.sollalix.zhuishushenqi.huawei.model.DeleteResult;
import com.sollalix.zhuishushenqi.huawei.model.HWChargePlan;
import com.sollalix.zhuishushenqi.huawei.pay.core.PaymentHelper;
import com.sollalix.zhuishushenqi.huawei.charge.ChargeManager;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.DialogUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class NewChargeActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Its tag holds the PlanBean that showPlans picked, and its label shows that plan's price.
	 */
	Button payButton;
	ListView planListView;
	/**
	 * Set only by onPayStart and null until a NameEvent arrives; onPayFinish tracks and queries
	 * only when it is non-null.
	 */
	private String orderId;
	/**
	 * Created and initialized in onCreate; startPay fetches it again if it is still null.
	 */
	PaymentHelper payManager;
	PlanListAdapter planAdapter;

	/**
	 * Static helper that takes the activity explicitly and hands the plan to the activity's
	 * PaymentHelper, obtaining the helper first if the field is unset.
	 */
	static void startPay(NewChargeActivity activity, HWChargePlan.ProductBean.PlanBean bean) {
		if (activity.payManager == null) {
			activity.payManager = PaymentHelper.getInstance(activity);
		}
		activity.payManager.pay(bean);
	}

	/**
	 * Expects a non-empty list: with an empty list, get(0) throws, the catch only logs it, and the
	 * listeners at the end are still attached.
	 */
	static void showPlans(NewChargeActivity activity, List list) {
		// Index of the plan shown on the button; it stays 0 when no plan is marked selected.
		int i = 0;
		activity.payButton = (Button) activity.findViewById(R.id.bt_open_chager_buy);
		try {
			activity.planListView = (ListView) activity.findViewById(R.id.monthly_buy_list_view);
			activity.planListView.setVerticalScrollBarEnabled(false);
			activity.planListView.setFastScrollEnabled(false);
			activity.planAdapter = new PlanListAdapter(activity, list);
			activity.planListView.setAdapter(activity.planAdapter);
			// Preselect the first plan when none is selected yet
			if (!hasSelectedPlan(list)) {
				((HWChargePlan.ProductBean.PlanBean) list.get(0)).setSelect(true);
			}
			activity.planAdapter.setPlans(list);
			activity.planAdapter.notifyDataSetChanged();
			activity.planAdapter.notifyDataSetChanged();
			Button button = activity.payButton;
			// After the preselect above this is true for any non-empty list, so the loop always
			// runs and keeps the last selected index; with plans 1 and 3 both selected, i ends as
			// 3.
			if (hasSelectedPlan(list)) {
				for (int i1 = 0; i1 < list.size(); i1++) {
					i = ((HWChargePlan.ProductBean.PlanBean) list.get(i1)).isSelect() ? i1 : i;
				}
			}
			// Stores the chosen PlanBean on the button, so the plan is available from the button
			// itself.
			button.setTag(list.get(i));
			activity.payButton.setText("华为支付("
					+ ((HWChargePlan.ProductBean.PlanBean) list.get(i)).getPrice() + ")元");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Placed outside the try so the listeners are set even if filling the list failed after
		// the views were found.
		activity.planListView.setOnItemClickListener(new NewChargePlanItemClickListener(activity));
		activity.payButton.setOnClickListener(new NewChargeTagClickListener(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_charge_layout);
		// Registers this activity so the @com.squareup.otto.Subscribe handlers below receive NameEvent and
		// BoolEvent. onDestroy unregisters it.
		BusProvider.getInstance().register(this);
		setActionBarTitle("充值");
		payManager = PaymentHelper.getInstance(this);
		payManager.init();
		// Without a token the plan request is never sent, and the list stays unfilled.
		String userToken = UserSession.getAccount().getToken();
		if (userToken == null) {
			return;
		}
		ChargeManager.getInstance().getProductPlans(userToken, new NewChargeCallback(this));
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Scans the whole list with no early exit; an empty list returns false.
	 */
	static boolean hasSelectedPlan(List<HWChargePlan.ProductBean.PlanBean> planBeans) {
		boolean hasSelected = false;
		for (int i = 0; i < planBeans.size(); i++) {
			if (planBeans.get(i).isSelect()) {
				hasSelected = true;
			}
		}
		return hasSelected;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		BusProvider.getInstance().unregister(this);
		// Sets a static flag on MyApplication that outlives this activity.
		MyApplication.chargePageClosed = true;
		// Null check so that release is skipped when no helper was ever obtained.
		if (payManager != null) {
			payManager.release();
		}
		super.onDestroy();
	}

	@com.squareup.otto.Subscribe
	public void onPayStart(NameEvent nameEvent) {
		this.orderId = nameEvent.getName();
	}

	/**
	 * A true value closes the page at once, so success skips the tracking, the order query and the
	 * dialog.
	 */
	@com.squareup.otto.Subscribe
	public void onPayFinish(BoolEvent boolEvent) {
		try {
			boolean payResult = boolEvent.getValue();
			if (payResult) {
				MyApplication.getInstance();
				finish();
				return;
			}
			AdhocTracker.track("chargerTotalNum", Integer.valueOf(1));
			// Runs the event tracking and the background query only when onPayStart has already
			// supplied an order id.
			if (orderId != null) {
				HashMap<String, String> hashMapZT = new HashMap<String, String>();
				hashMapZT.put("param2", orderId);
				hashMapZT.put("param1", "2");
				UserSession.trackEvent(this, "45", UserSession.getTrackUser(), null,
						hashMapZT);
				new PayQueryTask(this).start(new Void[0]);
			}
			if (!com.arcsoft.hpay100.b.c.a(this, "task_center_notice_dialog", false)) {
				DialogUtil.showTaskCenterNoticeDialog(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Routes results by request code: 1001 goes to handleResult and 4001 goes to
		// handleIntentResult, the latter only when the helper exists.
		if (requestCode == 1001) {
			payManager.handleResult(resultCode, data);
		}
		if (requestCode == 4001
				&& payManager != null) {
			payManager.handleIntentResult(data);
		}
	}

	/**
	 * Sends the stored order id with the account token from a background thread; onPostExecute
	 * only passes the result to the base class.
	 */
	final class PayQueryTask extends BaseAsyncTask {
		private NewChargeActivity activity;

		public PayQueryTask(Context paramActivity) {
			super(paramActivity);
			this.activity = NewChargeActivity.this;
		}

		/**
		 * Any exception from ApiClient.init or the request is logged and turns into a null result.
		 */
		private DeleteResult queryPayResult() {
			DeleteResult livePayResult = null;
			try {
				ApiClient.init();
				livePayResult = ApiClient.getApi().deleteOrder(activity.orderId,
						UserSession.getAccount().getToken());
			} catch (Exception e) {
				e.printStackTrace();
				livePayResult = null;
			}
			return livePayResult;
		}

		@Override
		protected final Object doInBackground(Object[] paramArrayOfParams) {
			return queryPayResult();
		}

		@Override
		protected final void onPostExecute(Object paramObject) {
			DeleteResult result = (DeleteResult) paramObject;
			super.onPostExecute(result);
		}
	}
}

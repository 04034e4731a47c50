/*
 * Shows the success screen after a monthly membership is opened, using the month count, voucher
 * count and price carried by the launching Intent. onCreate records analytics, starts
 * BalanceLoadTask with the account token, fills the voucher texts, sets
 * MyApplication.monthlyOpened, schedules OpenMonthlyResetRunnable and posts a BatchEvent on the
 * bus. BalanceLoadTask fetches the pay balance in the background. On an ok result it passes the
 * monthly flag, monthly time, coin balance and voucher balance to c.b under fixed keys; on a
 * TOKEN_INVALID code it calls UserSession.onTokenInvalid.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import cn.evrorio.analysis.TestinApi;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.BatchEvent;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.model.PayBalance;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;

public class OPenMonthlySuccessActivity extends BaseActivity {
	private int month;
	private TextView voucherPriceView;
	private TextView voucherCountView;
	private String voucher;

	private String price;

	private Button searchBookButton;

	/**
	 * Bound to this activity and used only for the delayed runnable posted at the end of onCreate.
	 */
	private Handler handler = new OpenMonthlyHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.month_buy_success_layout);
		setActionBarTitle("开通成功");
		Intent intent = this.getIntent();
		// A missing month extra reads as 0, which matches none of the amounts below, so only the
		// count is tracked.
		month = intent.getIntExtra("month", 0);
		// Concatenation turns the int into text; a missing extra yields "0", shown as "0追书券".
		voucher = "" + intent.getIntExtra("voucher", 0);
		// May be null when the extra is missing, in which case the label reads "(价值null元)".
		price = intent.getStringExtra("price");
		TestinApi.track("vipChargeCount", 1d);
		// Each known month count maps to a fixed value tracked under vipChargeMoney; for example,
		// month 3 tracks 30.
		if (month == 1) {
			TestinApi.track("vipChargeMoney", 12d);
		} else if (month == 3) {
			TestinApi.track("vipChargeMoney", 30d);
		} else if (month == 6) {
			TestinApi.track("vipChargeMoney", 60d);
		} else if (month == 12) {
			TestinApi.track("vipChargeMoney", 108d);
		}
		// The request starts before the views are looked up; the result only writes stored values
		// and does not touch these views.
		new BalanceLoadTask(this).start(new String[] { UserSession.getAccount().getToken() });
		voucherCountView = (TextView)this.findViewById(R.id.tv_month_suc_send_vour);
		searchBookButton = (Button) this.findViewById(R.id.month_suc_search_book_btn);
		voucherPriceView= (TextView)this.findViewById(R.id.tv_month_suc_vour_price);
		voucherCountView.setText(voucher + "追书券");
		voucherPriceView.setText("(价值" + price +"元)");
		searchBookButton.setOnClickListener(new OpenMonthlyH5Listener(this));
		MyApplication.monthlyOpened = true;
		// 1000*60*5 = 300000 ms, so the runnable fires five minutes after creation if the handler
		// still runs.
		handler.postDelayed(new OpenMonthlyResetRunnable(this), 1000*60*5);
		BusProvider.getInstance().post(new BatchEvent());
	}

	final class BalanceLoadTask extends ProgressTask {
		
		private OPenMonthlySuccessActivity activity4;

		public BalanceLoadTask(Activity paramActivity) {
			super(paramActivity);
			this.activity4 = OPenMonthlySuccessActivity.this;
		}

		private PayBalance queryBalance(String... paramArrayOfString) {
			PayBalance localPayBalance = null;
			try {
				// Element 0 is the token passed from onCreate; an IOException is logged and yields
				// null, while other exceptions are not caught here.
				localPayBalance = ApiClient.getApi().getPayBalance(paramArrayOfString[0], true);
			} catch (IOException localIOException) {
				localIOException.printStackTrace();
				localPayBalance = null;
			}
			return localPayBalance;
		}

		@Override
		public final Object loadInBackground(Object[] paramArrayOfParams) {
			return queryBalance((String[]) paramArrayOfParams);
		}

		@Override
		public final void onResult(Object paramObject) {
			PayBalance localPayBalance = (PayBalance) paramObject;
			// A null result from a failed request changes nothing; a result that is not ok with
			// any code other than TOKEN_INVALID is also ignored.
			if (localPayBalance != null)
				if (localPayBalance.isOk()) {
					com.arcsoft.hpay100.b.c.b(this.activity4, "user_account_monthly",
							localPayBalance.isMonthly());
					com.arcsoft.hpay100.b.c.b(this.activity4, "user_account_monthly_time",
							localPayBalance.getMonthly());
					com.arcsoft.hpay100.b.c.b(this.activity4, "user_corn_balance",
							localPayBalance.getBalance());
					com.arcsoft.hpay100.b.c.b(this.activity4, "user_voucher_balance",
							localPayBalance.getVoucherBalance());
				} else if ("TOKEN_INVALID".equals(localPayBalance.getCode()))
					UserSession.onTokenInvalid(this.activity4);
		}
	}
}

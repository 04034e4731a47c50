/*
 * Shows the SMS verification screen for a recharge. It displays the price and mobile number from
 * the launching intent, runs a 60-second countdown before a code can be resent, and sends the
 * entered code for confirmation. A Timer fires CountdownTask every second; the task lowers the
 * shared countdown and posts through CountdownHandler, so updateSendButton runs on the UI thread.
 * ButtonStateWatcher enables confirmation while the code field has text. The confirmation result
 * is broadcast as BoolEvent, and success closes the screen.
 */
package com.sollalix.zhuishushenqi.huawei.pay.rdo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.BoolEvent;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.model.RdoPayResult;
import com.sollalix.zhuishushenqi.huawei.model.RdoUrlResult;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

@NBSInstrumented
public class RdoCodeActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.sms_verify_appname)
	TextView mAppNameText;

	@InjectView(R.id.sms_verify_goods)
	TextView mGoodsText;

	@InjectView(R.id.sms_verify_price)
	TextView mPriceText;

	@InjectView(R.id.sms_verify_phone)
	TextView mPhoneText;

	@InjectView(R.id.sms_verify_sendcode)
	Button mSendCodeBtn;


	/**
	 * Field initializers run before onCreate; the watcher only stores this reference and touches
	 * confirmButton on text changes, after it has been assigned.
	 */
	private TextWatcher codeWatcher = new ButtonStateWatcher(this);

	private EditText codeInput;

	Button confirmButton;

	private Timer timer;
	private TimerTask timerTask;
	/**
	 * Changed by CountdownTask on the timer thread and reset to 60 by startCountdown.
	 */
	int countdown;

	/**
	 * Created while the activity is being built on the main thread, so its messages are handled
	 * there.
	 */
	Handler countdownHandler = new CountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rdo_code);

		final Intent oldIntent = getIntent();
		// A missing price extra is shown as 0.
		final int price = oldIntent.getIntExtra("keyPrice", 0);
		final String mobile = oldIntent.getStringExtra("keyMobile");

		ButterKnife.inject(this);
		initTitle("短信充值");
		mAppNameText.setText("追书小说");
		mGoodsText.setText(price + "元充值");
		mPriceText.setText(price + "元");
		mPhoneText.setText(mobile);

		int seconds = 60;
		mSendCodeBtn.setText(String.format(getString(R.string.sms_verify_input_resend), seconds));
		timer = new Timer();
		// The countdown starts on entry, so the resend button begins disabled.
		startCountdown();

		codeInput = (EditText) findViewById(R.id.edtCode);
		codeInput.addTextChangedListener(codeWatcher);
		confirmButton = (Button) findViewById(R.id.btnConfirm);
		confirmButton.setOnClickListener(this);
		mSendCodeBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		NBSEventTraceEngine.onClickEventEnter(arg0, this);
		switch (arg0.getId()) {
			case R.id.sms_verify_sendcode:
				// Restarts the 60-second wait before asking for a new code; the button can only be
				// clicked after the previous task reached zero and was cancelled.
				startCountdown();
				new SendCodeTask(this, "验证码获取中").start(new String[0]);
				break;
			case R.id.btnConfirm:
			{
				final String code = codeInput.getText().toString().trim();
				// The trim makes whitespace-only input fail here even though the watcher enabled
				// the button.
				if (code.length() == 0) {
					ActivityStack.showToast(this, "验证码不能为空");
				} else {
					getIntent().getSerializableExtra("keyPayOrder");
					// Null when the launching intent has no keyRdoSign extra.
					final String sign = getIntent().getStringExtra("keyRdoSign");
					new ConfirmPayTask(this, "正在支付...").start(new String[]{code, sign});
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				break;
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	private void startCountdown() {
		countdown = 60;
		timerTask = new CountdownTask(this);
		// First tick after one second, then one per second; Timer.schedule throws
		// IllegalStateException if the timer has been cancelled.
		timer.schedule(timerTask, 1000, 1000);

		// Shows 60 at once instead of waiting for the first tick.
		updateSendButton(countdown);
	}

	final void updateSendButton(int seconds) {
		if (seconds > 0) {
			mSendCodeBtn.setText(String.format(getString(R.string.sms_verify_input_resend), seconds));
			mSendCodeBtn.setBackgroundResource(R.drawable.bg_sms_commit_disable);
			mSendCodeBtn.setClickable(false);
			mSendCodeBtn.setEnabled(false);
		} else {
			// Cancelling stops further ticks, so the 0 update is the last one.
			if (timerTask != null) {
				timerTask.cancel();
			}

			mSendCodeBtn.setText(R.string.sms_verify_input_send);
			mSendCodeBtn.setBackgroundResource(R.drawable.common_btn_green_bg);
			mSendCodeBtn.setClickable(true);
			mSendCodeBtn.setEnabled(true);
		}
		mSendCodeBtn.setTextColor(getResources().getColor(R.color.white));
	}

	public final class ConfirmPayTask extends ProgressTask<String, RdoPayResult> {
		private RdoCodeActivity activity;

		@Override
		public final RdoPayResult doInBackground(String... args) {
			RdoPayResult result = null;
			try {
				ApiClient.getInstance();
				result = ApiClient.getApi().confirmRdoPay(args[0], args[1]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		public final void onResult(RdoPayResult result) {
			// Null means the request threw IOException; both null and non-ok results post
			// BoolEvent(false).
			if (result == null || !result.isOk()) {
				ActivityStack.showShortToast(this.activity, "发起支付失败，请确认验证码后重试");
				BusProvider.getInstance().post(new BoolEvent(false));
				return;
			}
			ActivityStack.showShortToast(this.activity, "充值成功");
			com.umeng.a.b_2.a(this.activity, "rdo_flow_success");
			BusProvider.getInstance().post(new BoolEvent(true));
			// Closes the verification screen only after a successful confirmation.
			this.activity.finish();
		}

		public ConfirmPayTask(Activity activity, String message) {
			super(activity, message);
			this.activity = RdoCodeActivity.this;
		}

		@Override
		public final void onCancelled() {
			super.onCancelled();
			BusProvider.getInstance().post(new BoolEvent(false));
		}
	}

	public final class SendCodeTask extends ProgressTask<String, RdoUrlResult> {

		@Override
		public final RdoUrlResult doInBackground(String... args) {
			try {
				ApiClient.getInstance();
				ApiClient.getApi().sendRdoCode();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Always returns null and onResult does nothing, so a failure to send the code is only
			// logged.
			return null;
		}

		@Override
		public final void onResult(RdoUrlResult arg0) {

		}

		public SendCodeTask(Activity activity, String message) {
			super(activity, message);
		}

		@Override
		public final void onCancelled() {
			super.onCancelled();
			BusProvider.getInstance().post(new BoolEvent(false));
		}
	}
}

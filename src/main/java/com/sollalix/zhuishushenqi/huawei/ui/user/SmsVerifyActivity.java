package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.BindPhoneResultEntrty;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.Timer;

/**
 * The second step: the server sends an SMS code to the number, the user types it, and once the
 * server has checked it the new number is bound (BindPhoneActivity).
 */
public class SmsVerifyActivity extends BaseActivity {
    int countdown = 60;
    Handler handler = new SmsVerifyHandler(this);
    private final Timer timer = new Timer();
    private String phone;
    private EditText codeText;
    private TextView countdownText;

    public static Intent createIntent(Context context, String verifyType, String phone) {
        return new IntentBuilder().setTarget(context, SmsVerifyActivity.class).putString("verify_type", verifyType)
                .putString("phone", phone).getIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_verify);
        setTitleBarRes(R.string.sms_verify_phone);
        this.phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.sms_verify_phone)).setText(getString(R.string.sms_code_sent_to, this.phone));
        this.codeText = (EditText) findViewById(R.id.sms_verify_code);
        this.codeText.addTextChangedListener(new SmsVerifyCodeWatcher(this));
        this.countdownText = (TextView) findViewById(R.id.sms_verify_countdown);
        this.countdownText.setOnClickListener(new SmsVerifyNoopClickListener(this));
        findViewById(R.id.sms_verify_submit).setOnClickListener(new SmsVerifyClickListener(this));
        setVerifyEnabled(this, false);
        ApiClient.getApi().sendVerifyCode(this.phone, getIntent().getStringExtra("verify_type"), UserSession.getToken(), null);
        showCountdown(this, this.countdown);
        this.timer.schedule(new SmsVerifyCountdownTask(this), 1000L, 1000L);
    }

    @Override
    protected void onDestroy() {
        this.timer.cancel();
        super.onDestroy();
    }

    static void showCountdown(SmsVerifyActivity activity, int seconds) {
        if (seconds > 0) {
            activity.countdownText.setText(activity.getString(R.string.sms_code_countdown, seconds));
        } else {
            activity.timer.cancel();
            activity.countdownText.setText(R.string.sms_code_resend_hint);
        }
    }

    static void setVerifyEnabled(SmsVerifyActivity activity, boolean enabled) {
        activity.findViewById(R.id.sms_verify_submit).setEnabled(enabled);
    }

    void verify() {
        new VerifyTask().start(this.phone, this.codeText.getText().toString().trim());
    }

    final class VerifyTask extends BaseAsyncTask<String, Void, BindPhoneResultEntrty> {
        @Override
        protected BindPhoneResultEntrty doInBackground(String... params) {
            try {
                return ApiClient.getApi().verifyCode(params[0], params[1]);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(BindPhoneResultEntrty result) {
            if (result == null) {
                ActivityStack.showToastRes(SmsVerifyActivity.this, R.string.sms_verify_failed);
            } else if (!result.isOk()) {
                ActivityStack.showToast(SmsVerifyActivity.this, result.getMsg());
            } else {
                startActivity(new Intent(SmsVerifyActivity.this, BindPhoneActivity.class));
                finish();
            }
        }
    }
}

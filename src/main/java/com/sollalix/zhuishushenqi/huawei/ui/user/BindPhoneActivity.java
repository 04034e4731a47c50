package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.BindPhoneResultEntrty;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

/**
 * Binds a phone number to the account: the server sends an SMS code to the number (again after a
 * 60 s countdown), and the code binds it.
 */
public class BindPhoneActivity extends BaseActivity {
    private static final int COUNTDOWN = 60;

    BindPhonePresenter presenter = new BindPhonePresenter(this);
    Handler handler = new BindPhoneHandler(this);
    String phone;
    String code;
    EditText codeInput;
    private EditText phoneInput;
    private TextView sendButton;
    /** Started for a result: the caller learns of the binding (and it is tracked). */
    boolean trackEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        setTitleBarRes(R.string.bind_phone);
        this.trackEnabled = getCallingActivity() != null;
        this.phoneInput = (EditText) findViewById(R.id.bind_phone_number);
        this.codeInput = (EditText) findViewById(R.id.bind_phone_code);
        this.sendButton = (TextView) findViewById(R.id.bind_phone_send);
        this.sendButton.setOnClickListener(new ActionClickListener());
        findViewById(R.id.bind_phone_submit).setOnClickListener(new ActionClickListener());
    }

    static void setResultOk(BindPhoneActivity activity, boolean ok) {
        activity.setResult(ok ? RESULT_OK : RESULT_CANCELED);
    }

    /**
     * The server's answer to the code request: sent, and the countdown starts; or why not.
     */
    void onBindResult(BindPhoneResultEntrty result) {
        if (result.isOk()) {
            ActivityStack.showToastRes(this, R.string.sms_code_sent);
            onCountdown(COUNTDOWN);
        } else {
            this.sendButton.setEnabled(true);
            ActivityStack.showToast(this, result.getMsg());
        }
    }

    /**
     * Seconds before another code may be asked for; each second the handler brings the next.
     */
    void onCountdown(int seconds) {
        this.sendButton.setEnabled(seconds <= 0);
        if (seconds <= 0) {
            this.sendButton.setText(R.string.sms_code_send);
        } else {
            this.sendButton.setText(getString(R.string.sms_code_countdown, seconds));
            this.handler.sendMessageDelayed(this.handler.obtainMessage(1, seconds - 1, 0), 1000L);
        }
    }

    @Override
    protected void onDestroy() {
        this.handler.removeMessages(1);
        super.onDestroy();
    }

    final class ActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            phone = phoneInput.getText().toString().trim();
            code = codeInput.getText().toString().trim();
            if (view.getId() == R.id.bind_phone_send) {
                sendButton.setEnabled(false);
                presenter.sendCode(phone);
            } else {
                new AlertDialog.Builder(BindPhoneActivity.this).setMessage(getString(R.string.bind_phone_confirm, phone))
                        .setPositiveButton(R.string.profile_confirm, new BindPhoneSubmitListener(BindPhoneActivity.this))
                        .setNegativeButton(R.string.cancel, new DismissDialogListener(BindPhoneActivity.this)).show();
            }
        }
    }
}

package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The first step of verifying the bound phone by SMS (verifyType, e.g. "change" before another
 * number is bound): the user types the bound number again; SmsVerifyActivity sends the code.
 */
public class SmsSendActivity extends BaseActivity {
    /** A number is one of these followed by 11 digits. */
    final String[] numberPrefixes = {"", "+86"};
    EditText mNumberText;
    String verifyType;
    private String boundMobile;

    public static Intent createIntent(Context context, String verifyType, String boundMobile) {
        return new IntentBuilder().setTarget(context, SmsSendActivity.class).putString("verify_type", verifyType)
                .putString("bound_mobile", boundMobile).getIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_send);
        setTitleBarRes(R.string.sms_verify_phone);
        this.verifyType = getIntent().getStringExtra("verify_type");
        this.boundMobile = getIntent().getStringExtra("bound_mobile");
        this.mNumberText = (EditText) findViewById(R.id.sms_send_number);
        this.mNumberText.addTextChangedListener(new SmsSendPhoneWatcher(this));
        findViewById(R.id.sms_send_next).setOnClickListener(new SmsSendNextClickListener(this));
        setNextEnabled(false);
    }

    /**
     * Nothing of the screen depends on the number until it is complete.
     */
    void onNumberChanged() {
    }

    void setNextEnabled(boolean enabled) {
        findViewById(R.id.sms_send_next).setEnabled(enabled);
    }

    /**
     * Whether the typed number (spaces and the prefix aside) is the bound one.
     */
    static boolean isBoundNumber(SmsSendActivity activity, String phone) {
        String number = phone.replace(" ", "");
        return number.length() >= 11 && number.substring(number.length() - 11).equals(activity.boundMobile);
    }

    static void showMismatchDialog(SmsSendActivity activity) {
        new AlertDialog.Builder(activity).setMessage(R.string.sms_number_mismatch)
                .setPositiveButton(R.string.profile_confirm, new SmsSendErrorDialogListener(activity)).show();
    }

    static void clearNumber(SmsSendActivity activity) {
        activity.mNumberText.setText("");
    }
}

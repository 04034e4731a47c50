package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.PayBalance;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;

/**
 * The user's account: the coins and vouchers the server counts (asked again each time the page
 * comes to the front), the way to the charge page, and the vouchers one by one (PayVoucherFragment).
 */
public class PayAccountActivity extends BaseActivity implements View.OnClickListener {
    TextView coinView;
    TextView voucherView;

    public static Intent newIntent(Context context, String token) {
        return new Intent(context, PayAccountActivity.class).putExtra("account_token", token);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_account);
        initTitle(R.string.user_info_account);
        this.coinView = (TextView) findViewById(R.id.pay_account_coin);
        this.voucherView = (TextView) findViewById(R.id.pay_account_voucher);
        findViewById(R.id.pay_account_charge).setOnClickListener(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.pay_account_vouchers, new PayVoucherFragment()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        new BalanceTask(this) {
            @Override
            void onBalance(PayBalance balance) {
                coinView.setText(String.valueOf(balance.getBalance()));
                voucherView.setText(String.valueOf(balance.getVoucherSum()));
            }
        }.start(getIntent().getStringExtra("account_token"));
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, ChargeActivity.class));
    }

    /** The balance with the vouchers (UserVIPActivity reads the monthly plan from it); an expired sign-in signs out. */
    abstract static class BalanceTask extends BaseAsyncTask<String, Void, PayBalance> {
        BalanceTask(Activity activity) {
            super(activity);
        }

        @Override
        protected PayBalance doInBackground(String... params) {
            try {
                return ApiClient.getApi().getPayBalance(params[0], true);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(PayBalance balance) {
            Activity activity = (Activity) getContext();
            if (balance != null && balance.isOk()) {
                onBalance(balance);
            } else if (balance != null && "TOKEN_INVALID".equals(balance.getCode()) && !activity.isFinishing()) {
                UserSession.handleTokenInvalid(activity);
            }
        }

        abstract void onBalance(PayBalance balance);
    }
}

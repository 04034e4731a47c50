package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.PayBalance;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.MonthlyPaymentActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The user's VIP: whether the monthly plan runs and until when, as the server's balance answers
 * (asked each time the page comes to the front), the plan's privileges with their pages, the way
 * to open or renew it, and what VIP means.
 */
public class UserVIPActivity extends BaseActivity {
    TextView stateView;
    Button openButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_vip);
        initTitle(R.string.user_info_vip_level);
        this.stateView = (TextView) findViewById(R.id.user_vip_state);
        this.openButton = (Button) findViewById(R.id.user_vip_open);
        this.openButton.setOnClickListener(new StartActivityClickListener(this,
                new Intent(this, MonthlyPaymentActivity.class).putExtra("whereFrom", "userinfo")));
        findViewById(R.id.user_vip_explain).setOnClickListener(new StartActivityClickListener(this, new Intent(this, MonthExplainActivity.class)));
        privilege(R.id.user_vip_free_read, R.string.vip_free_read, AppConstants.FREE_READ_URL);
        privilege(R.id.user_vip_buy_discount, R.string.vip_buy_discount, AppConstants.BUY_DISCOUNT_URL);
        privilege(R.id.user_vip_send_voucher, R.string.vip_send_voucher, AppConstants.SEND_VOUCHER_URL);
        privilege(R.id.user_vip_show_logo, R.string.vip_show_logo, AppConstants.SHOW_LOGO_URL);
    }

    private void privilege(int viewId, int title, String url) {
        findViewById(viewId).setOnClickListener(new StartActivityClickListener(this, H5ActionbarWebViewActivity.createIntent(this, getString(title), url)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (UserSession.isLoggedIn()) {
            new PayAccountActivity.BalanceTask(this) {
                @Override
                void onBalance(PayBalance balance) {
                    if (balance.isMonthly()) {
                        // the plan's end comes in seconds
                        stateView.setText(getString(R.string.user_vip_until, new SimpleDateFormat("yyyy-MM-dd").format(new Date(balance.getMonthly() * 1000L))));
                        openButton.setText(R.string.user_vip_renew);
                    } else {
                        stateView.setText(R.string.user_vip_none);
                        openButton.setText(R.string.user_vip_open);
                    }
                }
            }.start(UserSession.getToken());
        } else {
            this.stateView.setText(R.string.user_vip_none);
        }
    }
}

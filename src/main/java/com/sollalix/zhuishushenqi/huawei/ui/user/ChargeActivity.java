package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.ChargePlanAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.BoolEvent;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.NameEvent;
import com.sollalix.zhuishushenqi.huawei.model.ChargePlan;
import com.sollalix.zhuishushenqi.huawei.model.ChargeType;
import com.sollalix.zhuishushenqi.huawei.model.ChargeTypes;
import com.sollalix.zhuishushenqi.huawei.model.PayBalance;
import com.sollalix.zhuishushenqi.huawei.pay.alipay.AliPayManager;
import com.sollalix.zhuishushenqi.huawei.pay.rdo.PayLauncher;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The older charge page, beside Huawei pay's: the coins the server counts, and the plans of the
 * other pay ways, Alipay ("alipay") and the operator's SMS billing ("rdo", from a mobile number).
 * A payment's end is heard on the bus: an unpaid order is dropped, and after any other end the
 * balance is asked of the server again; nothing is counted here.
 */
public class ChargeActivity extends BaseActivity implements View.OnClickListener {
    private TextView balanceView;
    private EditText mobileInput;
    private Button payButton;
    private ChargePlanAdapter adapter;
    private ChargeType[] types = new ChargeType[0];
    private String payType = "alipay";
    private ChargePlan plan;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        initTitleWithAction("充值", "帮助", new ChargeHelperStarter(this));
        this.balanceView = (TextView) findViewById(R.id.charge_balance);
        this.mobileInput = (EditText) findViewById(R.id.charge_mobile);
        this.payButton = (Button) findViewById(R.id.charge_pay);
        this.adapter = new ChargePlanAdapter(this, getLayoutInflater());
        ((GridView) findViewById(R.id.charge_plan_grid)).setAdapter(this.adapter);
        findViewById(R.id.charge_type_alipay).setOnClickListener(this);
        findViewById(R.id.charge_type_rdo).setOnClickListener(this);
        this.payButton.setOnClickListener(this);
        BusProvider.getInstance().register(this);
        refresh();
    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Asks the server for the balance and the plans of each pay way.
     */
    final void refresh() {
        new LoadTask(this).start(UserSession.getToken());
    }

    /**
     * The plan the pay button pays.
     */
    public final void selectChargePlan(ChargePlan plan) {
        this.plan = plan;
        for (Object each : this.adapter.getItems()) {
            ((ChargePlan) each).setSelect(each == plan);
        }
        this.payButton.setText(getString(R.string.charge_pay_plan, plan.getPriceDsc()));
    }

    private void showType(String type) {
        this.payType = type;
        this.plan = null;
        this.payButton.setText(R.string.charge_pay);
        this.mobileInput.setVisibility("rdo".equals(type) ? View.VISIBLE : View.GONE);
        findViewById(R.id.charge_type_alipay).setSelected("alipay".equals(type));
        findViewById(R.id.charge_type_rdo).setSelected("rdo".equals(type));
        for (ChargeType chargeType : this.types) {
            if (type.equals(chargeType.getType())) {
                this.adapter.setItems(Arrays.asList(chargeType.getPlan()));
                return;
            }
        }
        this.adapter.setItems(new ArrayList<ChargePlan>());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.charge_type_alipay) {
            showType("alipay");
        } else if (view.getId() == R.id.charge_type_rdo) {
            showType("rdo");
        } else if (this.plan == null) {
            ActivityStack.showToast(this, "请选择充值金额");
        } else if ("alipay".equals(this.payType)) {
            new AliPayManager(this).startPay(this.plan);
        } else {
            String mobile = this.mobileInput.getText().toString().trim();
            if (mobile.matches("1\\d{10}")) {
                new PayLauncher(this).startPay((int) this.plan.getPrice(), mobile);
            } else {
                ActivityStack.showToast(this, "请输入正确的手机号");
            }
        }
    }

    @Subscribe
    public void onPayStart(NameEvent event) {
        this.orderId = event.getName();
    }

    @Subscribe
    public void onPayFinish(BoolEvent event) {
        if (!event.getValue() && this.orderId != null) {
            new DropOrderTask().start(this.orderId, UserSession.getToken());
            this.orderId = null;
        }
        new Handler().post(new ChargeRefreshRunnable(this));
    }

    /**
     * The balance and the pay ways' plans.
     */
    final class LoadTask extends BaseAsyncTask<String, Void, Object[]> {
        LoadTask(Context context) {
            super(context);
        }

        @Override
        protected Object[] doInBackground(String... params) {
            try {
                return new Object[] {ApiClient.getApi().getPayBalance(params[0], false), ApiClient.getApi().getChargeTypes(params[0])};
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object[] result) {
            if (isFinishing()) {
                return;
            }
            if (result == null) {
                ActivityStack.showToast(ChargeActivity.this, "载入失败");
                return;
            }
            PayBalance balance = (PayBalance) result[0];
            ChargeTypes chargeTypes = (ChargeTypes) result[1];
            if (!balance.isOk()) {
                if ("TOKEN_INVALID".equals(balance.getCode())) {
                    UserSession.handleTokenInvalid(ChargeActivity.this);
                }
                return;
            }
            balanceView.setText(getString(R.string.charge_balance, balance.getBalance()));
            if (chargeTypes.isOk() && chargeTypes.getTypes() != null) {
                types = chargeTypes.getTypes();
                showType(payType);
            }
        }
    }

    /**
     * Drops the order that was not paid.
     */
    static final class DropOrderTask extends BaseAsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            try {
                ApiClient.getApi().deleteOrder(params[0], params[1]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}

/*
 * Runs the monthly subscription purchase screen. onCreate binds the views, logs where the screen
 * was opened from, and requests the monthly plans with the account token; showMonthlyPlans fills
 * the plan list and the membership header and tags the buy button with the chosen plan. A buy
 * click stores that plan in MyApplication.selectedProduct and starts payment through
 * PaymentHelper. Results come back as bus events: NameEvent records the payment id, and BoolEvent
 * either opens the success screen and refreshes user attributes, or sends deleteMonthly for that
 * id. The activity registers on EventBus in onCreate and unregisters in onDestroy, which also
 * releases the helper.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.MonthlyPlanAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.charge.ChargeManager;
import com.sollalix.zhuishushenqi.huawei.event.AccountEvent;
import com.sollalix.zhuishushenqi.huawei.event.BoolEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.NameEvent;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.DeleteResult;
import com.sollalix.zhuishushenqi.huawei.model.HWMonthlyChargePlan.ProductsBean;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.model.UserAttribute;
import com.sollalix.zhuishushenqi.huawei.pay.core.PaymentHelper;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.user.H5BaseWebViewActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.LogUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.view.MonthListView;

import java.util.HashMap;
import java.util.List;

/**
 * onClick brackets its work between NBSEventTraceEngine enter and exit calls, so each click is
 * traced from start to finish.
 */
@NBSInstrumented
public class MonthlyPaymentActivity extends BaseActivity implements View.OnClickListener {

    List<ProductsBean> productList;
    MonthlyPlanAdapter productAdapter;
    MonthListView productListView;
    Button buyButton;
    /**
     * Set by onPayStart and read both in the failure branch of onPayFinish and by
     * DeleteMonthlyTask; while it stays null, a failed payment is ignored.
     */
    private String payId;
    private CircularSmartImageView portraitView;
    private TextView usernameView;
    private TextView powerView;
    TextView monthEndDateView;
    ImageView vipCircleIcon;
    ImageView vipTagIcon;
    private TextView wechatPayView;
    private TextView messagePayView;
    private TextView alipayView;
    private TextView freeReadView;
    private TextView buyDiscountView;
    private TextView sendVoucherView;
    private TextView showLogoView;
    private PaymentHelper paymentHelper;
    /**
     * Both values are reloaded on each showMonthlyPlans call and only drive the header, not the
     * plan list.
     */
    boolean isMonthlyMember;
    long monthlyExpireTime;
    private boolean paySucceeded = false;
    /**
     * Comes from the "whereFrom" extra; it chooses the log code in onCreate and the ad tracking
     * call in onPayFinish.
     */
    private String fromSource;
    /**
     * True only for the "readad" and "freereadad" sources, which log nothing when the screen opens
     * and are tracked only after a successful payment.
     */
    private boolean isReadAdSource = false;

    /**
     * Needs a non-empty list: with an empty one, list.get(0) throws and the first try block
     * swallows the exception before the button gets a tag, so a buy click finds no product and
     * does nothing. The second try block is separate, so the membership header is still filled.
     */
    void showMonthlyPlans(List<ProductsBean> list) {
        try {
            int selected = 0;
            productAdapter = new MonthlyPlanAdapter(this, list);
            productListView.setAdapter(productAdapter);
            // When the server flags no plan as selected, the first plan becomes the default
            // choice.
            if (!hasSelectedPlan(list)) {
                list.get(0).setSelect(true);
            }
            productAdapter.setPlans(list);
            productAdapter.setSelectedPosition(0);
            productAdapter.notifyDataSetChanged();
            buyButton.setTextColor(Color.parseColor(""));
            if (hasSelectedPlan(list)) {
                // Keeps the last flagged index; with plans 1 and 3 flagged, selected ends as 3,
                // and that plan becomes the button tag.
                for (int i = 0; i < list.size(); i++) {
                    selected = list.get(i).isSelect() ? i : selected;
                }
            }
            // onClick reads this tag as the product to pay for, so it must be set before the user
            // can buy.
            buyButton.setTag(list.get(selected));
            buyButton.setText("" + list.get(0).getPrice() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            isMonthlyMember = com.arcsoft.hpay100.b.c.a(this, "user_account_monthly", false);
            monthlyExpireTime = com.arcsoft.hpay100.b.c.a(this, "user_account_monthly_time", 0L);
            if (isMonthlyMember) {
                // remaining days; the stored expiry time is in seconds
                monthEndDateView.setText(""
                        + Math.round((monthlyExpireTime - System.currentTimeMillis() / 1000L) / 60.0 / 60.0 / 24.0) + "");
                vipCircleIcon.setVisibility(View.VISIBLE);
                vipTagIcon.setVisibility(View.VISIBLE);
            } else {
                monthEndDateView.setText("");
                vipCircleIcon.setVisibility(View.GONE);
                vipTagIcon.setVisibility(View.GONE);
            }
            // The avatar and name are shown only when the session has both an account and a user.
            Account account = UserSession.getAccount();
            if (account != null && account.getUser() != null) {
                showUser(account.getUser());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.month_buy_layout);
        // Each known source logs event "40" with its own param1 code from 1 to 4; the ad sources
        // only set the flag, and any other value logs nothing.
        Intent intent = getIntent();
        if (intent != null) {
            HashMap<String, String> m = new HashMap<String, String>();
            fromSource = intent.getStringExtra("whereFrom");
            if("bookinfo".equals(fromSource)) {
                m.put("param1", "3");
                UserSession.logEvent(this, "40", UserSession.getSessionId(), null, m);
            }else if("".equals(fromSource)) {
                m.put("param1", "4");
                UserSession.logEvent(this, "40", UserSession.getSessionId(), null, m);
            }else if("reader".equals(fromSource)) {
                m.put("param1", "2");
                UserSession.logEvent(this, "40", UserSession.getSessionId(), null, m);
            }else if("userinfo".equals(fromSource)) {
                m.put("param1", "1");
                UserSession.logEvent(this, "40", UserSession.getSessionId(), null, m);
            }else if("readad".equals(fromSource) || "freereadad".equals(fromSource)) {
                isReadAdSource = true;
            }
        }
        portraitView = (CircularSmartImageView) findViewById(R.id.portrait);
        vipCircleIcon = (ImageView) findViewById(R.id.iv_user_info_circle);
        vipTagIcon = (ImageView) findViewById(R.id.user_info_month_tag_iv);
        usernameView = (TextView) findViewById(R.id.tv_username);
        powerView = (TextView) findViewById(R.id.month_user_power);
        monthEndDateView = (TextView) findViewById(R.id.month_user_date_tv);
        productListView = (MonthListView) findViewById(R.id.monthly_buy_list_view);
        buyButton = (Button) findViewById(R.id.bt_open_monthly_buy);
        wechatPayView = (TextView) findViewById(R.id.open_bywechat);
        messagePayView = (TextView) findViewById(R.id.open_bymessage);
        alipayView = (TextView) findViewById(R.id.open_byalipay);
        freeReadView = (TextView) findViewById(R.id.tv_vip_free_read);
        buyDiscountView = (TextView) findViewById(R.id.tv_vip_buy_discount);
        sendVoucherView = (TextView) findViewById(R.id.tv_vip_send_voucher);
        showLogoView = (TextView) findViewById(R.id.tv_vip_show_logo);


        powerView.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        wechatPayView.setOnClickListener(this);
        messagePayView.setOnClickListener(this);
        freeReadView.setOnClickListener(this);
        buyDiscountView.setOnClickListener(this);
        sendVoucherView.setOnClickListener(this);
        showLogoView.setOnClickListener(this);

        alipayView.setOnClickListener(this);

        // Tapping a row goes through MonthlyProductSelectListener, not through onClick.
        if(productListView != null) {
            productListView.setOnItemClickListener(new MonthlyProductSelectListener(MonthlyPaymentActivity.this));
        }
        // The helper is initialized here before any buy click; onClick fetches it again only if it
        // is null.
        paymentHelper = PaymentHelper.getInstance(this);
        paymentHelper.init();
        // getAccount() is dereferenced directly, so this screen needs an account in the session;
        // plans are requested only when that account has a token.
        String token = UserSession.getAccount().getToken();
        if (token != null) {
            ChargeManager.getInstance().getMonthlyPlans(token, new PaymentCallback(this));
        }
        // Without this registration none of the @Subscribe handlers would receive events;
        // onDestroy undoes it.
        EventBus.getInstance().register(this);
        setupActionBar("");
    }


    @Subscribe
    public void onPayStart(NameEvent e) {
        payId = e.getName();
    }

    @Subscribe
    public void onPayFinish(BoolEvent event) {
        if (event.getValue()) {
            if (UserSession.getAccount() != null && UserSession.getAccount().getToken() != null) {
                new FetchUserAttributeTask().start(UserSession.getAccount().getToken());
            }
            paySucceeded = false;
            ProductsBean bean = MyApplication.getInstance().selectedProduct;
            Intent intent = new Intent(MonthlyPaymentActivity.this, OPenMonthlySuccessActivity.class);
            if (bean != null) {
                try {
                    intent.putExtra("month", bean.getMonthly());
                    intent.putExtra("voucher", bean.getVoucher());
                    intent.putExtra("price",
                            UserSession.extractPrice(bean.getDes()));
                    startActivity(intent);

                    HashMap<String, String> m = new HashMap<String, String>();
                    m.put("param1", "1");
                    m.put("param2", payId);
                    m.put("param3", bean.getMonthly() + "");
                    UserSession.logEvent(this, "42", UserSession.getSessionId(), null, m);
                    finish();
                } catch(Exception e) {
                    e.printStackTrace();
                }

            }
            if(isReadAdSource) {
                if("freereadad".equals(fromSource)) {
                    AnalyticsTracker.trackFreeReadAdOpenVipClick(this, "");
                } else if("readad".equals(fromSource)) {
                    AnalyticsTracker.trackAdOpenVipClick(MonthlyPaymentActivity.this, "");
                }
            }

        } else {

            // A failure with no recorded payment id does nothing: no toast, no log and no
            // deletion.
            if(payId != null) {
                ActivityStack.showToast(this, "");
                HashMap<String, String> m = new HashMap<String, String>();
                m.put("param2", payId);
                m.put("param1", "2");
                UserSession.logEvent(this, "42", UserSession.getSessionId(), null, m);

                new DeleteMonthlyTask().start();
            }
        }

    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The map stays empty in every branch but is still passed to each logEvent call.
        HashMap<String, String> m = new HashMap<String, String>();
        switch (view.getId()) {
            case R.id.month_user_power:
                startActivity(
                        H5BaseWebViewActivity.buildIntent(
                                this, "", AppConstants.FREE_READ_URL));
                UserSession.logEvent(this, "401", UserSession.getSessionId(), "40", m);

                break;
            case R.id.bt_open_monthly_buy:
                // Null when showMonthlyPlans never set a tag, for example after an empty plan
                // list, so the click does nothing.
                ProductsBean product = (ProductsBean) view.getTag();
                if(product != null) {
                    LogUtil.error("Jordan", product.toString());
                    if(paymentHelper == null) {
                        paymentHelper = PaymentHelper.getInstance(this);
                    }
                    if (product != null) {
                        // Stored on the application object so onPayFinish can read the plan when
                        // the payment result arrives as an event, after this click has returned.
                        MyApplication.getInstance().selectedProduct = product;
                        paymentHelper.pay(product);
                    }
                }
                break;

            case R.id.tv_vip_free_read:
                startActivity(
                        H5BaseWebViewActivity.buildIntent(
                                MonthlyPaymentActivity.this, "",
                                AppConstants.FREE_READ_URL));
                UserSession.logEvent(this, "722", UserSession.getSessionId(), "72", m);
                break;
            case R.id.tv_vip_buy_discount:
                startActivity(
                        H5BaseWebViewActivity.buildIntent(
                                MonthlyPaymentActivity.this, "",
                                AppConstants.BUY_DISCOUNT_URL));
                UserSession.logEvent(this, "723", UserSession.getSessionId(), "72", m);

                break;
            case R.id.tv_vip_send_voucher:
                startActivity(
                        H5BaseWebViewActivity.buildIntent(
                                MonthlyPaymentActivity.this, "",
                                AppConstants.SEND_VOUCHER_URL));
                UserSession.logEvent(this, "724", UserSession.getSessionId(), "72", m);

                break;
            case R.id.tv_vip_show_logo:
                startActivity(
                        H5BaseWebViewActivity.buildIntent(
                                MonthlyPaymentActivity.this, "",
                                AppConstants.SHOW_LOGO_URL));
                UserSession.logEvent(this, "725", UserSession.getSessionId(), "72", m);

                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * The header changes only when both avatar and nickname are present; otherwise the previous
     * values stay.
     */
    private void showUser(User user) {
        if (user != null && user.getFullAvatar() != null && user.getNickname() != null) {
            portraitView.setImageUrl(user.getFullAvatar());
            usernameView.setText(user.getNickname());
        }
    }


    /**
     * Scans the whole list and does not stop at the first match; an empty list gives false.
     */
    private static boolean hasSelectedPlan(List<ProductsBean> list) {
        boolean result = false;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                result = true;
            }
        }

        return result;
    }

    @Subscribe
    public void onLoginedEvent(AccountEvent event) {
        showUser(event.getAccount().getUser());
    }


    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        if (requestCode == 1001) {
            paymentHelper.handleActivityResult(resultCode, data);
        }
        if (requestCode == 4001 && paymentHelper != null) {
            paymentHelper.handleIntent(data);
        }
    }


    /**
     * params[0] is the account token passed to start(); a network or parse failure yields null,
     * and then nothing is stored.
     */
    final class FetchUserAttributeTask extends BaseAsyncTask<String, String, UserAttribute> {
        @Override
        protected final UserAttribute doInBackground(String... params) {
            return fetchUserAttribute(params);
        }

        @Override
        protected final void onPostExecute(UserAttribute userAttribute) {
            super.onPostExecute(userAttribute);
            if (userAttribute != null) {
                MyApplication.getInstance().setUserAttribute(userAttribute);
            }
        }

        private UserAttribute fetchUserAttribute(String... param) {
            UserAttribute userAttribute = null;
            try {
                ApiClient.init();

                userAttribute = ApiClient.getService()
                        .getUserAttribute(param[0]);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return userAttribute;
        }
    }

    /**
     * Reads activity.payId when it runs, not when it is created, and has no onPostExecute, so the
     * DeleteResult is dropped.
     */
    final class DeleteMonthlyTask extends BaseAsyncTask<Void, String, DeleteResult> {
        private MonthlyPaymentActivity activity = MonthlyPaymentActivity.this;

        @Override
        protected final DeleteResult doInBackground(Void... params) {
            return requestDeletion();
        }


        private DeleteResult requestDeletion() {
            DeleteResult deleteResult = null;
            try {
                ApiClient.init();
                deleteResult = ApiClient.getService().deleteMonthly(activity.payId, UserSession.getAccount().getToken());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return deleteResult;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(this);
        if (paymentHelper != null) {
            paymentHelper.release();
        }
        super.onDestroy();

    }
}

package com.sollalix.zhuishushenqi.huawei.pay.core;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.pay.HuaweiPay;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.charge.ChargeManager;
import com.sollalix.zhuishushenqi.huawei.event.BoolEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.NameEvent;
import com.sollalix.zhuishushenqi.huawei.model.HWChargePlan;
import com.sollalix.zhuishushenqi.huawei.model.HWMonthlyChargePlan;
import com.sollalix.zhuishushenqi.huawei.model.HWPayOrder;
import com.sollalix.zhuishushenqi.huawei.model.SignPayPlan;
import com.sollalix.zhuishushenqi.huawei.model.XunFeiPayPlan;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

/**
 * Pays through Huawei pay: the server opens the order (coins, a monthly plan or a make-up sign),
 * then Huawei pay takes the payment. The screens hear the order id (NameEvent) and then whether
 * it was paid (BoolEvent); only Huawei pay's answer counts as paid.
 */
public class PaymentHelper {
    private final Activity activity;
    private HuaweiApiClient client;

    public PaymentHelper(Activity activity) {
        this.activity = activity;
    }

    public static PaymentHelper getInstance(Activity activity) {
        return new PaymentHelper(activity);
    }

    /** Connects to Huawei Mobile Services. */
    public void init() {
        this.client = new HuaweiApiClient.Builder(this.activity).addApi(HuaweiPay.PAY_API, null).build();
        this.client.connect();
    }

    public void release() {
        if (this.client != null) {
            this.client.disconnect();
        }
    }

    /** A monthly plan. */
    public void pay(HWMonthlyChargePlan.ProductsBean product) {
        ChargeManager.getInstance().monthlyPay(this.activity, product.get_id(), UserSession.getToken(), new OrderListener());
    }

    /** A coin package. */
    public void pay(HWChargePlan.ProductBean.PlanBean plan) {
        ChargeManager.getInstance().pay(this.activity, plan.get_id(), UserSession.getToken(), new OrderListener());
    }

    /** A make-up sign of the day plan.getPlanId(). */
    public void pay(String channel, SignPayPlan plan) {
        ChargeManager.getInstance().signInPay(this.activity, plan.getPlanId(), plan.getActivityId(), UserSession.getToken(), new OrderListener());
    }

    /** A pack of reading voices. */
    public void pay(XunFeiPayPlan plan) {
        ChargeManager.getInstance().xunfeiPay(this.activity, UserSession.getToken(), plan.getPackId(), plan.getPrice(), plan.getResId(), new OrderListener());
    }

    /** The pay screen's answer (request code 1001). */
    public void handleActivityResult(int resultCode, Intent data) {
        HuaweiPay.PayResultInfo info = HuaweiPay.HuaweiPayApi.getPayResultInfoFromIntent(data);
        EventBus.getInstance().post(new BoolEvent(info != null && info.getReturnCode() == 0));
    }

    public void handleResult(int resultCode, Intent data) {
        handleActivityResult(resultCode, data);
    }

    /** The pay screen's answer when it came back as an intent (request code 4001). */
    public void handleIntent(Intent data) {
        handleActivityResult(Activity.RESULT_OK, data);
    }

    public void handleIntentResult(Intent data) {
        handleIntent(data);
    }

    public void handleResult(Intent data) {
        handleIntent(data);
    }

    void startPay(HWPayOrder order) {
        EventBus.getInstance().post(new NameEvent(order.getOrderId()));
        HuaweiPay.PayReq request = new HuaweiPay.PayReq();
        request.requestId = order.getOrderId();
        request.productName = order.getProductName();
        request.amount = order.getAmount();
        HuaweiPay.HuaweiPayApi.pay(this.client, request).setResultCallback(new PayResultListener());
    }

    /** The order the server opened; a refused one ends the payment unpaid. */
    final class OrderListener implements TaskListener {
        @Override
        public void onResult(Object result) {
            HWPayOrder order = (HWPayOrder) result;
            if (order != null && order.isOk()) {
                startPay(order);
            } else {
                ActivityStack.showToast(activity, "发起支付失败，请重试或检查网络！");
                EventBus.getInstance().post(new BoolEvent(false));
            }
        }
    }

    static final class PayResultListener implements ResultCallback<HuaweiPay.PayResult> {
        @Override
        public void onResult(HuaweiPay.PayResult result) {
            EventBus.getInstance().post(new BoolEvent(result.getStatus().isSuccess()));
        }
    }
}

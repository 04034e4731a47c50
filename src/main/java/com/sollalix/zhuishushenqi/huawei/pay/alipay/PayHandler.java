package com.sollalix.zhuishushenqi.huawei.pay.alipay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sollalix.zhuishushenqi.huawei.event.BoolEvent;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

/**
 * Alipay's answer (what 1: its result string, "resultStatus={...};memo={...};result={...}") on
 * the main thread: status 9000 is paid, 8000 still being confirmed, anything else unpaid. The
 * screens hear it as BoolEvent; the coins come from the server's balance, not from this answer.
 */
final class PayHandler extends Handler {
    private AliPayManager manager;

    PayHandler(AliPayManager manager) {
        super(Looper.getMainLooper());
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            return;
        }
        String result = String.valueOf(message.obj);
        boolean paid = result.contains("resultStatus={9000}");
        if (paid) {
            ActivityStack.showShortToast(this.manager.context, "支付成功");
        } else if (result.contains("resultStatus={8000}")) {
            ActivityStack.showShortToast(this.manager.context, "支付结果确认中");
        } else {
            ActivityStack.showShortToast(this.manager.context, result.contains("resultStatus={6001}") ? "支付已取消" : "支付失败");
        }
        BusProvider.getInstance().post(new BoolEvent(paid));
    }
}

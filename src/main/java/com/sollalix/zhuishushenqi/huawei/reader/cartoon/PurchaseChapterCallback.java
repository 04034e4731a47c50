/*
 * Wraps a listener for a single-chapter purchase. An ok result lowers the stored coin and voucher
 * balances by the amounts spent, merges the returned key into the book's key map and writes it
 * back. It then refreshes the loader's keys and calls onResult(null). A null or not-ok result
 * reaches the listener as onStart(null), the same call the forwarded onStart makes.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.support.design.widget.TabLayout;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.PurchaseChapterResult;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;
import java.util.Map;

final class PurchaseChapterCallback implements TaskListener {
    private TaskListener callback;

    private CartoonChapterLoader loader;

    PurchaseChapterCallback(CartoonChapterLoader loader, TaskListener taskListener) {
        this.loader = loader;
        this.callback = taskListener;
    }

    @Override
    public final void onStart(Object object) {
        this.callback.onStart(object);
    }

    @Override
    public final void onResult(Object object) {
        if (object != null) {
            PurchaseChapterResult result = (PurchaseChapterResult) object;
            if (result.isOk()) {
                Map<Integer, String> map;
                // order holds the chapter key from getKey, and orderNo the chapter order used as
                // the map key.
                String order = result.getKey();
                int orderNo = result.getOrder();
                int currency = result.getUseCurrency();
                int voucher = result.getUseVoucher();
                int corn = c.a(MyApplication.getInstance(), "user_corn_balance", 0);
                // No floor is applied: 100 coins with 30 spent stores 70, and 10 with 30 spent
                // stores -20.
                c.b(MyApplication.getInstance(), "user_corn_balance", corn - currency);
                int vc = c.a(MyApplication.getInstance(), "user_voucher_balance", 0);
                c.b(MyApplication.getInstance(), "user_voucher_balance", vc - voucher);
                // The map is read and later written through the same branch order as
                // readChapterKeys, so it returns to the store it came from.
                if (this.loader.isMonthly()) {
                    map = c.J(this.loader.bookId);
                } else if (UserSession.isVipUser(MyApplication.getInstance())) {
                    map = c.M(this.loader.bookId);
                } else {
                    map = c.H(this.loader.bookId);
                }
                if (map == null)
                    map = new HashMap<>();
                // An order that already has a key keeps it.
                if (!com.arcsoft.hpay100.b.c.g(order) && !map.containsKey(orderNo))
                    map.put(orderNo, order);
                try {
                    if (this.loader.isMonthly()) {
                        c.e(this.loader.bookId, map);
                    } else if (UserSession.isVipUser(MyApplication.getInstance())) {
                        c.h(this.loader.bookId, map);
                    } else {
                        c.b(this.loader.bookId, map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Refreshing before onResult lets the listener see the new key through
                // getChapterKeys.
                this.loader.refreshChapterKeys();
                this.callback.onResult(null);
            } else {
                this.callback.onStart(null);
            }
        } else {
            this.callback.onStart(null);
        }
    }
}

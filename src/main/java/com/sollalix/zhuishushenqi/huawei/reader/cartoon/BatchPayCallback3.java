/*
 * Wraps a listener for a batch free-buy of chapters. On a non-null response it lowers the stored
 * coin and voucher balances by the amounts spent and merges the first returned chapter's key into
 * the book's stored key map. It then writes that map back, refreshes the loader's cached keys and
 * calls the wrapped listener's onResult(null). onStart is passed straight through, and a null
 * result reaches no listener.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.support.design.widget.TabLayout;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;
import java.util.Map;

final class BatchPayCallback3 implements TaskListener {

    private TaskListener callback;

    private CartoonChapterLoader loader;

    BatchPayCallback3(CartoonChapterLoader loader, TaskListener taskListener) {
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
            Map<Integer, String> map;
            BatchPayResponse response = (BatchPayResponse) object;
            // Only the first entry of getChapters() is used; an empty list makes get(0) throw
            // here, before any balance changes.
            int order = ((BatchPayResponse.ChaptersBean) response.getChapters().get(0)).getOrder();
            String key = ((BatchPayResponse.ChaptersBean) response.getChapters().get(0)).getKey();
            int voucher = response.getUseVoucher();
            int currency = response.getUseCurrency();
            // Balances are lowered with no floor, so 10 stored coins with 30 spent stores -20.
            int corn = c.a(MyApplication.getInstance(), "user_corn_balance", 0);
            c.b(MyApplication.getInstance(), "user_corn_balance", corn - currency);
            int vc = c.a(MyApplication.getInstance(), "user_voucher_balance", 0);
            c.b(MyApplication.getInstance(), "user_voucher_balance", vc - voucher);
            // The read here and the write below branch on isMonthly() and isVipUser() in the same
            // order, so the map goes back to the store it was read from as long as neither answer
            // changes between the two checks.
            if (this.loader.isMonthly()) {
                map = c.J(this.loader.bookId);
            } else if (UserSession.isVipUser(MyApplication.getInstance())) {
                map = c.M(this.loader.bookId);
            } else {
                map = c.H(this.loader.bookId);
            }
            if (map == null)
                map = new HashMap<>();
            // An order that already has a key keeps it, and a key for which c.g returns true is
            // not added.
            if (!com.arcsoft.hpay100.b.c.g(key) && !map.containsKey(order))
                map.put(order, key);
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
            // Reloads keysByOrder so that getChapterKeys and canAutoBuy see the new key before the
            // wrapped listener reacts.
            this.loader.refreshChapterKeys();
            this.callback.onResult(null);
        }
    }
}

/*
 * Fetches the payment types for the current user's token and, when usable ones exist, opens
 * NewChargeActivity with them as a list of sheet items. requestChargeTypes starts an inner
 * ProgressTask. fetchChargeTypes makes the API call and turns any exception into null.
 * onTaskResult shows a toast on failure, or reshapes the items before launching the screen.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.model.ChargeType;
import com.sollalix.zhuishushenqi.huawei.model.ChargeTypes;
import com.sollalix.zhuishushenqi.huawei.model.PaySheetItem;
import com.sollalix.zhuishushenqi.huawei.ui.NewChargeActivity;

import java.io.Serializable;
import java.util.List;

public final class ChargePayHelper {
    private Activity activity;

    public ChargePayHelper(Activity activity) {
        this.activity = activity;
    }

    public final void requestChargeTypes() {
        new ChargeTypesTask(activity).start(new Void[0]);
    }

    final class ChargeTypesTask extends ProgressTask {
        private ChargePayHelper payHelper;
        
        public ChargeTypesTask(Activity activity) {
            super(activity);
            // Keeps the outer helper so the result handler can reach its activity.
            payHelper = ChargePayHelper.this;
        }

        @Override
        public final Object runTask(Object[] params) {
            return fetchChargeTypes();
        }
        
        private ChargeTypes fetchChargeTypes() {
            ChargeTypes chargeTypes = null;
            try {
                ApiClient.getInstance();
                chargeTypes = ApiClient.getApiService().getChargeTypes(UserSession.getInstance().getToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return chargeTypes;
        }
        
        @Override
        public final void onTaskResult(Object result) {
            ChargeTypes chargeTypes = (ChargeTypes) result;
            // A null result, a not-ok response or a missing type array all end in the retry toast
            // and nothing is launched.
            if (chargeTypes == null || !chargeTypes.isOk() || chargeTypes.getTypes() == null) {
                ActivityStack.showToast(payHelper.activity, "获取支付信息失败，请重试");
                return;
            }
            
            try {
                ChargeType[] chargeTypes2 = chargeTypes.getTypes();
                List<PaySheetItem> list = PaySheetItem.getItems(payHelper.activity, chargeTypes2);
                
                // Items are matched on the ids they arrived with, before renumbering, so this 2
                // refers to the id set when the items were built.
                int monthPayIndex = 2;
                ChargeType monthChargeType = null;
                PaySheetItem sendVoucherItem = null;
                // 取出id为-1的项，其支付类型留给id为2的项
                for (PaySheetItem item : list) {
                    if (item.getId() == -1) {
                        sendVoucherItem = item;
                        monthChargeType = item.getChargeType();
                    }
                }
                if (sendVoucherItem != null) {
                    list.remove(sendVoucherItem);
                }
                if (!list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        PaySheetItem item = list.get(i);
                        // Example: ids [0, -1, 1, 2] lose the -1 item, the id-2 item gets its
                        // charge type as extras, and the ids then become 0, 1, 2 by position.
                        if (item.getId() == monthPayIndex && monthChargeType != null) {
                            item.setExtras(monthChargeType);
                        }
                        item.setId(i);
                    }

                    Intent intent = new Intent(payHelper.activity, NewChargeActivity.class);
                    intent.putExtra("items", (Serializable) list);
                    payHelper.activity.startActivity(intent);
                } else {
                    // Reached when the list was empty or held only the id -1 item.
                    ActivityStack.showToast(payHelper.activity, "没有支付方式，请联系客服");
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}

package com.sollalix.zhuishushenqi.huawei.purchase;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;

final class BoughtKeyAdapter implements TaskListener {
    private TaskListener listener;

    BoughtKeyAdapter(PurchaseApi purchaseApi, TaskListener taskListener) {
        this.listener = taskListener;
    }

    @Override
    public final void onStart(Object obj) {
    }

    @Override
    public final void onResult(Object obj) {
        if (obj != null) {
            this.listener.onResult(obj);
        }
    }
}

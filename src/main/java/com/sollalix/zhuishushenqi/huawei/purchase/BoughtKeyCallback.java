package com.sollalix.zhuishushenqi.huawei.purchase;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

final class BoughtKeyCallback implements ResponseCallback {
    private TaskListener listener;

    BoughtKeyCallback(PurchaseApi purchaseApi, TaskListener taskListener) {
        this.listener = taskListener;
    }

    @Override
    public final void onError(HttpError httpError) {
    }

    @Override
    public final void onSuccess(Object obj) {
        if (obj != null) {
            this.listener.onResult(obj);
        }
    }
}

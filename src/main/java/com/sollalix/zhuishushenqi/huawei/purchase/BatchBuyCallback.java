package com.sollalix.zhuishushenqi.huawei.purchase;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

final class BatchBuyCallback implements ResponseCallback {
    private TaskListener listener;

    BatchBuyCallback(PurchaseApi purchaseApi, TaskListener taskListener) {
        this.listener = taskListener;
    }

    @Override
    public final void onError(HttpError httpError) {
        this.listener.onStart(httpError);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.listener.onResult(obj);
    }
}

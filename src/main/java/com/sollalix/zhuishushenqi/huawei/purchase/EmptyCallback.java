package com.sollalix.zhuishushenqi.huawei.purchase;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

final class EmptyCallback implements ResponseCallback {
    EmptyCallback(PurchaseApi purchaseApi) {
    }

    @Override
    public final void onError(HttpError httpError) {
    }

    @Override
    public final void onSuccess(Object obj) {
    }
}

package com.sollalix.zhuishushenqi.huawei.preload;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

final class NoOpCallback implements ResponseCallback {

    @Override
    public final void onError(HttpError httpError) {
    }

    @Override
    public final void onSuccess(Object obj) {
    }
}

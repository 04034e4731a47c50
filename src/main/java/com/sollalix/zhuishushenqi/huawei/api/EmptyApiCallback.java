/*
 * Discards both outcomes of a request: onSuccess ignores its data and onError ignores its
 * HttpError, so nothing is passed on.
 */
package com.sollalix.zhuishushenqi.huawei.api;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

/**
 * callback of api
 */
final class EmptyApiCallback implements ResponseCallback {
    EmptyApiCallback(ApiService service) {
    }

    @Override
    public final void onSuccess(Object data) {

    }
    @Override
    public final void onError(HttpError err) {

    }
}

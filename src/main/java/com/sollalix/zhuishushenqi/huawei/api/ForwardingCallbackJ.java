/*
 * Forwards results to a TaskListener: data is passed to onResult and an HttpError is passed to
 * onStart.
 */
package com.sollalix.zhuishushenqi.huawei.api;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

/**
 * callback of api
 */
final class ForwardingCallbackJ implements ResponseCallback {
    /**
     * Never reassigned after construction; a null value makes both onSuccess and onError do
     * nothing.
     */
    private TaskListener resultHandler;

    ForwardingCallbackJ(ApiService service, TaskListener taskListener) {
        resultHandler = taskListener;
    }

    @Override
    public final void onSuccess(Object data) {
        if (resultHandler != null) {
            resultHandler.onResult(data);
        }
    }
    @Override
    public final void onError(HttpError err) {
        if (resultHandler != null) {
            resultHandler.onStart(err);
        }
    }
}

/*
 * Sends each request outcome to one TaskListener: success data through onResult, and the HttpError
 * of a failure through onStart.
 */
package com.sollalix.zhuishushenqi.huawei.api;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

/**
 * callback of api
 */
final class ForwardingCallbackK implements ResponseCallback {
    /**
     * Supplied by the constructor and possibly null; both callbacks check for null before calling
     * it.
     */
    private TaskListener resultHandler;

    ForwardingCallbackK(ApiService service, TaskListener taskListener) {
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

/*
 * Completion callback for HttpClient requests: onSuccess gets the result object and onError gets
 * an HttpError.
 */
package com.sollalix.zhuishushenqi.huawei.callback;

import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

public interface ResponseCallback {
    void onSuccess(Object result);

    void onError(HttpError error);
}

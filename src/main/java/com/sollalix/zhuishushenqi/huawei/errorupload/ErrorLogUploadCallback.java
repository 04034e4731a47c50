/*
 * Response handler for the error-log upload: a success only turns a non-null result into text and
 * keeps nothing, and errors are ignored.
 */
package com.sollalix.zhuishushenqi.huawei.errorupload;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

final class ErrorLogUploadCallback implements ResponseCallback {
    @Override
    public final void onSuccess(Object result) {
        if (result != null) {
            result.toString();
        }
    }

    @Override
    public final void onError(HttpError error) {
    }
}

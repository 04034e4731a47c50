/*
 * Handles the reply to an app log upload sent by AppLogUploader; request errors are ignored.
 */
package com.sollalix.zhuishushenqi.huawei.request.upload;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;
import com.sollalix.zhuishushenqi.huawei.model.AddBookResponse;

final class AppLogCallback implements ResponseCallback {
    AppLogCallback() {
    }

    @Override
    public final void onError(HttpError error) {
    }

    @Override
    public final void onSuccess(Object data) {
        if (data != null) {
            // Null data is skipped. A reply of another type fails the cast inside the try, where
            // the exception is printed rather than thrown.
            try {
                AddBookResponse response = (AddBookResponse) data;
                "10000".equals(response.getCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Handles the reply to a reading behaviour upload. When the server answers with code 10000, it
 * empties MyApplication.readingBehaviorList and then calls c.t(). Errors and other codes leave the
 * list as it is.
 */
package com.sollalix.zhuishushenqi.huawei.request.upload;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;
import com.sollalix.zhuishushenqi.huawei.model.AddBookResponse;

final class ReadingBehaviorCallback implements ResponseCallback {

    ReadingBehaviorCallback() {
    }

    @Override
    public final void onError(HttpError error) {
    }

    @Override
    public final void onSuccess(Object data) {
        try {
            // Null data fails the check, and a reply of another type fails the cast inside the
            // try, where the exception is only printed.
            if (data != null && "10000".equals(((AddBookResponse) data).getCode())) {
                MyApplication.readingBehaviorList.clear();
                com.arcsoft.hpay100.b.c.t();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

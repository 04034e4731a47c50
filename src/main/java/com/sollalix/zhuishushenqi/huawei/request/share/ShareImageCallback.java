/*
 * Adapts a ResponseCallback to a TaskListener for the share image request: errors go to onStart
 * and parsed data goes to onResult.
 */
package com.sollalix.zhuishushenqi.huawei.request.share;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

final class ShareImageCallback implements ResponseCallback {
    private TaskListener callback;

    ShareImageCallback(ShareImageManager imageManager, TaskListener listener) {
        this.callback = listener;
    }

    @Override
    public final void onError(HttpError error) {
        // Failures arrive through onStart, not through a separate error method, so the listener
        // must tell an HttpError apart there.
        this.callback.onStart(error);
    }

    @Override
    public final void onSuccess(Object data) {
        this.callback.onResult(data);
    }
}

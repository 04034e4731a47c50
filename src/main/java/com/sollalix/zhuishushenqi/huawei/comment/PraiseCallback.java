package com.sollalix.zhuishushenqi.huawei.comment;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

final class PraiseCallback implements ResponseCallback {
    private TaskListener listener;

    PraiseCallback(TaskListener taskListener) {
        this.listener = taskListener;
    }

    @Override
    public final void onError(HttpError httpError) {
        this.listener.onStart(httpError);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.listener.onResult(obj);
    }
}

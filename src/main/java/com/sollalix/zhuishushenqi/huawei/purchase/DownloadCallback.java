package com.sollalix.zhuishushenqi.huawei.purchase;

import com.sollalix.zhuishushenqi.huawei.callback.ProgressCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;
import com.sollalix.zhuishushenqi.huawei.model.downmodel.RequestDownLoadModel;

import java.io.File;

final class DownloadCallback implements ProgressCallback {
    private TaskListener listener;
    private RequestDownLoadModel downloadModel;

    DownloadCallback(PurchaseApi purchaseApi, TaskListener taskListener, RequestDownLoadModel requestDownLoadModel) {
        this.listener = taskListener;
        this.downloadModel = requestDownLoadModel;
    }

    @Override
    public final void onError(HttpError httpError) {
        this.listener.onStart(httpError);
        // Clean up the partially downloaded file.
        com.arcsoft.hpay100.b.c.z(this.downloadModel.getDirPath() + File.separator + this.downloadModel.getFileName());
    }

    @Override
    public final void onSuccess(Object obj) {
        this.listener.onResult(obj);
    }

    @Override
    public final void onProgress(long loaded, long total) {
    }
}

package com.sollalix.zhuishushenqi.huawei.purchase;

import android.app.Activity;
import android.content.Context;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class ErrorReportCallback implements ResponseCallback {
    private Context context;

    ErrorReportCallback(PurchaseApi purchaseApi, Context context) {
        this.context = context;
    }

    @Override
    public final void onError(HttpError httpError) {
        ActivityStack.showToast((Activity) this.context, "");
    }

    @Override
    public final void onSuccess(Object obj) {
        ActivityStack.showToast((Activity) this.context, "");
    }
}

package com.sollalix.zhuishushenqi.huawei.preload;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class ExposureCallback implements ResponseCallback {
    private String pageName;
    private boolean[] shownFlag;
    private boolean useAlternateAction;

    ExposureCallback(String pageName, boolean[] shownFlag, boolean useAlternateAction) {
        this.pageName = pageName;
        this.shownFlag = shownFlag;
        this.useAlternateAction = useAlternateAction;
    }

    @Override
    public final void onError(HttpError httpError) {
    }

    @Override
    public final void onSuccess(Object obj) {
        if ("splash".equals(this.pageName) && this.shownFlag[0]) {
            AnalyticsTracker.trackDakangNewSplashAdClick(MyApplication.getInstance(), 1, "达康开屏展示曝光成功");
            this.shownFlag[0] = false;
        } else if ("reader".equals(this.pageName) && this.shownFlag[0]) {
            if (this.useAlternateAction) {
                AnalyticsTracker.trackNewDakangReadAdFullScreenClick(MyApplication.getInstance(), "");
            } else {
                AnalyticsTracker.trackDaKangAdClick(MyApplication.getInstance(), "");
            }
            this.shownFlag[0] = false;
        }
    }
}

/*
 * Records a successful ad click report in analytics, for requests fired by
 * ExposureReporter.reportClick. The tracker is chosen by the banner and full screen flags, and
 * failed requests are ignored.
 */
package com.sollalix.zhuishushenqi.huawei.request.toutiao;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;
import com.sollalix.zhuishushenqi.huawei.model.TouTiaoExpousureEntrty;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class ClickExposureCallback implements ResponseCallback {
    private boolean isBanner;
    private boolean isFullScreen;

    ClickExposureCallback(boolean isBanner, boolean isFullScreen) {
        this.isBanner = isBanner;
        this.isFullScreen = isFullScreen;
    }

    @Override
    public final void onError(HttpError error) {
    }

    @Override
    public final void onSuccess(Object data) {
        // Only code 20000 counts as success. Data of another type throws ClassCastException, and
        // null data throws NullPointerException.
        if ("20000".equals(((TouTiaoExpousureEntrty) data).getCode())) {
            // isBanner wins when both flags are set; with neither set, the free read tracker is
            // used.
            if (this.isBanner) {
                AnalyticsTracker.trackReadBannerToutiaoClick(MyApplication.getInstance(), "头条点击曝光成功");
            } else if (this.isFullScreen) {
                AnalyticsTracker.trackNewToutiaoReadAdFullScreenClick(MyApplication.getInstance(), "头条点击曝光成功");
            } else {
                AnalyticsTracker.trackReadFreeToutiaoClick(MyApplication.getInstance(), "头条点击曝光成功");
            }
        }
    }
}

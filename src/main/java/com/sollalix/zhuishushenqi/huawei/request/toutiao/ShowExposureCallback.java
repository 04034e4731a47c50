/*
 * Records a successful ad exposure report in analytics, for requests fired by
 * ExposureReporter.reportExposure, and ignores failures. It calls the same three tracker methods
 * as ClickExposureCallback, so only the label text tells exposures from clicks.
 */
package com.sollalix.zhuishushenqi.huawei.request.toutiao;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;
import com.sollalix.zhuishushenqi.huawei.model.TouTiaoExpousureEntrty;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class ShowExposureCallback implements ResponseCallback {

    private boolean isBanner;
    private boolean isFullScreen;

    ShowExposureCallback(boolean isBanner, boolean isFullScreen) {
        this.isBanner = isBanner;
        this.isFullScreen = isFullScreen;
    }

    @Override
    public final void onError(HttpError error) {
    }

    @Override
    public final void onSuccess(Object data) {
        // Success means code 20000 and other codes log nothing. Data that is null or not a
        // TouTiaoExpousureEntrty throws.
        if ("20000".equals(((TouTiaoExpousureEntrty) data).getCode())) {
            // Banner takes precedence over full screen; when neither flag is set, the free read
            // tracker is picked.
            if (this.isBanner) {
                AnalyticsTracker.trackReadBannerToutiaoClick(MyApplication.getInstance(), "头条曝光成功");
            } else if (this.isFullScreen) {
                AnalyticsTracker.trackNewToutiaoReadAdFullScreenClick(MyApplication.getInstance(), "头条曝光成功");
            } else {
                AnalyticsTracker.trackReadFreeToutiaoClick(MyApplication.getInstance(), "头条曝光成功");
            }
        }
    }
}

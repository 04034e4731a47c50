/*
 * Callback that, when a() runs, gets strings for the keys "set_default_api" and "reader_web_url"
 * from b_2.b and passes them to ApiService, then posts a ChannelEvent on the EventBus.
 */
package com.sollalix.zhuishushenqi.huawei;

import android.text.TextUtils;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.event.ChannelEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class StartupInitializer implements com.umeng.a.a.a_2
{
    private MyApplication app;

    StartupInitializer(final MyApplication app) {
        this.app = app;
    }

    @Override
    public final void a() {
        final String defaultApi = com.umeng.a.b_2.b(this.app, "set_default_api");
        // An empty or null value leaves the current default API as it is.
        if (!TextUtils.isEmpty(defaultApi)) {
            ApiService.setDefaultApi(defaultApi);
        }
        // Unlike the default API, this value is passed on even when empty or null.
        ApiService.setUrl(com.umeng.a.b_2.b(this.app, "reader_web_url"), 4);
        try {
            // A failure while building or posting the event is printed and does not undo the
            // ApiService changes above.
            EventBus.getInstance().post(new ChannelEvent(AnalyticsTracker.isGameCenterAllowedForChannel(this.app)));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

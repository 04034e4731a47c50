package cn.evrorio.analysis;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

/**
 * Public entry of the analytics SDK. init starts it; until then track calls are dropped.
 */
public final class TestinApi {

    private TestinApi() {
    }

    /** Starts the SDK for the app key (once; later calls only change the key). */
    public static void init(Context context, String appKey) {
        Config.appKey = appKey == null ? "" : appKey;
        AnalyticsCore.init(context);
    }

    /** Counts one occurrence of the metric. */
    public static void track(String metric) {
        track(metric, 1d);
    }

    /** Adds value to the metric. */
    public static void track(String metric, double value) {
        AnalyticsCore core = AnalyticsCore.getInstance();
        if (core == null || metric == null) {
            return;
        }
        Bundle data = new Bundle();
        data.putString("variable", metric);
        data.putDouble("value", value);
        Message message = Message.obtain(core.handler, core.handler.msgSetValue);
        message.setData(data);
        core.handler.sendMessage(message);
    }
}

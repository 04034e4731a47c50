package cn.evrorio.analysis;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;

import org.json.JSONObject;

/**
 * Reports sessions and the time spent on each screen: a session start goes to the data uploader,
 * each screen's time (seconds between resume and pause) is tracked as the metric
 * "page_" + the activity's class name.
 */
final class ActivityTracker {

    private static String resumedPage;
    private static long resumedAt;

    private ActivityTracker() {
    }

    static void start(Context context, JSONObject sessionInfo) {
        AnalyticsCore core = AnalyticsCore.getInstance();
        if (core != null) {
            core.handler.sendMessage(Message.obtain(core.handler, core.handler.msgSetString, sessionInfo.toString()));
        }
    }

    static synchronized void onResume(Activity activity) {
        resumedPage = activity.getClass().getSimpleName();
        resumedAt = SystemClock.elapsedRealtime();
    }

    static synchronized void onPause(Activity activity) {
        AnalyticsCore core = AnalyticsCore.getInstance();
        String page = activity.getClass().getSimpleName();
        if (core == null || !page.equals(resumedPage)) {
            return;
        }
        Bundle data = new Bundle();
        data.putString("variable", "page_" + page);
        data.putDouble("value", (SystemClock.elapsedRealtime() - resumedAt) / 1000d);
        Message message = Message.obtain(core.handler, core.handler.msgSetValue);
        message.setData(data);
        core.handler.sendMessage(message);
        resumedPage = null;
    }
}

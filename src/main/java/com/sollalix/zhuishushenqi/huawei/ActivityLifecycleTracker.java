/*
 * Counts the app's started activities in MyApplication's shared counter, so the moves between zero
 * and one started activity mark the app entering and leaving the foreground. On the first start it
 * records an action, keeps the activity and starts a UserAgentTask with the WebView user agent and
 * the login token. On the last stop it records another action, sets the background flags and calls
 * MyApplication.uploadQueued. Foreground and background reports are sent only when processName is
 * the main package process. The counter stays right only if each start is paired with a stop.
 */
package com.sollalix.zhuishushenqi.huawei;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;
import android.webkit.WebView;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.lang.ref.WeakReference;
import java.util.HashMap;

final class ActivityLifecycleTracker implements ActivityLifecycleCallbacks
{
    private MyApplication app;
    private String processName;

    ActivityLifecycleTracker(final MyApplication app, final String processName) {
        this.app = app;
        this.processName = processName;
    }

    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
    }

    public final void onActivityStarted(final Activity activity) {
        // The check runs before the increment, so this branch fires only on the 0 to 1 move.
        if (this.app.startedActivityCount == 0) {
            UserSession.recordAction(activity, "5");
            this.app.foregroundActivity = activity;
            final String userAgentString = new WebView(MyApplication.getInstance()).getSettings().getUserAgentString();
            // A logged-out user sends an empty token, so the task always gets two strings: user
            // agent, then token.
            final String token = UserSession.isLoggedIn() ? UserSession.getToken() : "";
            this.app.new UserAgentTask().execute(new String[] { userAgentString, token });
            // only the main process reports the app coming to the foreground
            if (activity != null && this.processName.equals("com.sollalix.zhuishushenqi.huawei") && (!this.processName.equals("com.sollalix.zhuishushenqi.huawei:player") && !this.processName.equals("com.sollalix.zhuishushenqi.huawei:pushservice"))) {
                UserSession.report(activity, "1", UserSession.getUserId(), null, new HashMap<String, String>());
            }
        }
        ++this.app.startedActivityCount;
    }

    public final void onActivityResumed(final Activity activity) {
        // Held weakly so that keeping track of it does not hold a finished activity in memory.
        this.app.resumedActivity = new WeakReference<Activity>(activity);
    }

    public final void onActivityPaused(final Activity activity) {
    }

    public final void onActivityStopped(final Activity activity) {
        // Decrementing first means that reaching zero here says the last started activity has just
        // stopped.
        --this.app.startedActivityCount;
        if (this.app.startedActivityCount == 0) {
            if (activity != null) {
                UserSession.recordAction(activity, "6");
                MyApplication.wentToBackground = true;
                if (this.processName.equals("com.sollalix.zhuishushenqi.huawei") && (!this.processName.equals("com.sollalix.zhuishushenqi.huawei:player") && !this.processName.equals("com.sollalix.zhuishushenqi.huawei:pushservice"))) {
                    UserSession.report(activity, "2", UserSession.getUserId(), null, new HashMap<String, String>());
                }
                MyApplication.uploadQueued();
            }
            // Set even when activity is null, while the flags and reports above need a non-null
            // activity.
            MyApplication.isForeground = false;
        }
    }

    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
    }

    public final void onActivityDestroyed(final Activity activity) {
    }
}

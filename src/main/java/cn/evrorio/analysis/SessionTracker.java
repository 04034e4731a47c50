/*
 * Tracks foreground, background and session resumes from activity lifecycle callbacks on API 14
 * and later. Each pause records the time and schedules BackgroundTask on the main thread after 60
 * seconds. A resume within that window cancels it. A resume after backgrounding reports
 * foreground. Otherwise, a gap of more than 10 seconds since the last pause or resume reports a
 * session resume.
 */
package cn.evrorio.analysis;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

@TargetApi(14)
public class SessionTracker implements Application.ActivityLifecycleCallbacks {

    AnalyticsCore analytics;
    private long lastActiveTime;
    boolean inBackground;
    private final int backgroundTimeout = 60000;
    private final int resumeTimeout = 10000;
    private Runnable backgroundTask;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public SessionTracker(AnalyticsCore analytics) {
        this.analytics = analytics;
        this.lastActiveTime = System.currentTimeMillis();
        reportSession();
    }


    public void reportSession() {
        if (Config.sessionTracking)
            ActivityTracker.start(Config.context, analytics.getSessionInfo());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long now = System.currentTimeMillis();
        // Cancelling first stops a pending background task from firing after the app has returned.
        if (backgroundTask != null) mainHandler.removeCallbacks(backgroundTask);
        // Example: pause at time t and resume at t+15s. The background task has not run yet, so
        // the else branch sees 15000 > 10000 and reports a resume.
        if (inBackground) {
            inBackground = false;
            Logger.debugMessage("app is foreground!");
            analytics.onAppForeground();
        } else {
            // 距上次暂停超过十秒
            if (now - lastActiveTime > resumeTimeout) {
                analytics.onSessionResume();
            }
        }
        lastActiveTime = now;
        ActivityTracker.onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        lastActiveTime = System.currentTimeMillis();

        if (backgroundTask != null) mainHandler.removeCallbacks(backgroundTask);

        // A single task is reused, so the removeCallbacks calls can cancel it.
        if (backgroundTask == null)
            backgroundTask = new BackgroundTask(this);

        mainHandler.postDelayed(backgroundTask, backgroundTimeout);

        ActivityTracker.onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

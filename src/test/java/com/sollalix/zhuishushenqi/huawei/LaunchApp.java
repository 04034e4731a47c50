package com.sollalix.zhuishushenqi.huawei;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: starts the app under Robolectric from the manifest's launcher, prints each screen it
 * shows and follows the activities it opens. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        intent.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        System.out.println("Android SDK " + android.os.Build.VERSION.SDK_INT + ", application: "
                + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("API stand-in server: 127.0.0.1:" + TestMyApplication.server.port() + ", data stubs/api-server/data");
        for (int screen = 0; intent != null && screen < 5; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
            System.out.println();
            System.out.println("Screen: " + cls.getName() + " (title: " + activity.getTitle() + ")");
            dump(activity.getWindow().getDecorView(), "  ");
            // let the screen's timers run, then follow the activity it opened, if any
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        System.out.println();
        System.out.println("The server kept from this run: " + TestMyApplication.server.collection("appinstall").size()
                + " install list(s), " + TestMyApplication.server.collection("appevent").size() + " app event(s)");
    }

    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        boolean interesting = !text.isEmpty() || view.getId() != View.NO_ID;
        if (interesting) {
            System.out.println(indent + view.getClass().getSimpleName() + idName(view) + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), interesting ? indent + "  " : indent);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}

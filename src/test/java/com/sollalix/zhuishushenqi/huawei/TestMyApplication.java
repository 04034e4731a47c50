package com.sollalix.zhuishushenqi.huawei;

import apiserver.ApiServer;

import java.io.File;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;

/**
 * Robolectric's application for every test and for LaunchApp (it picks Test + the manifest's
 * application name): starts the API stand-in server (stubs/api-server) with its data folder and
 * points the JVM's HTTP proxy at it before the app starts, so the app's start already talks to it.
 */
public class TestMyApplication extends MyApplication {
    public static ApiServer server;
    /** The API host pool as the app ships it, before an online config replaces it. */
    private static final java.util.List<String> SHIPPED_HOSTS = new java.util.ArrayList<String>(com.sollalix.zhuishushenqi.huawei.api.RootUrlPool.rootUrls);

    @Override
    public void onCreate() {
        try {
            if (server != null) {
                server.stop();
            }
            server = ApiServer.start(new File("stubs/api-server/data"));
            server.useAsProxy();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // each test is a new process: no singleton, online-param sync or queue left from the last one
        resetStatic(com.sollalix.zhuishushenqi.huawei.util.NotifCountManager.class, "instance", null);
        resetStatic(com.sollalix.zhuishushenqi.huawei.task.OnlineParamsTask.class, "instance", null);
        resetStatic(com.sollalix.zhuishushenqi.huawei.task.OnlineParamsTask.class, "loading", false);
        com.sollalix.zhuishushenqi.huawei.task.OnlineParamsTask.lastSyncTime = null;
        com.sollalix.zhuishushenqi.huawei.task.OnlineParamsTask.paramCache.clear();
        // the screens of the last test no longer hear the bus
        clearField(com.squareup.otto.Bus.class, "handlersByType", com.sollalix.zhuishushenqi.huawei.event.EventBus.getInstance());
        resetStatic(com.sollalix.zhuishushenqi.huawei.api.RootUrlPool.class, "rootUrlIndex", 0);
        com.sollalix.zhuishushenqi.huawei.api.RootUrlPool.rootUrls.clear();
        com.sollalix.zhuishushenqi.huawei.api.RootUrlPool.rootUrls.addAll(SHIPPED_HOSTS);
        // the player of the last test is gone with its play list
        resetStatic(com.ximalaya.ting.android.opensdk.player.XmPlayerManager.class, "instance", null);
        resetStatic(com.sollalix.zhuishushenqi.huawei.util.PlayerManager.class, "instance", null);
        // the comic reader's loader and the comic downloads of the last test are gone
        com.sollalix.zhuishushenqi.huawei.reader.cartoon.CartoonChapterLoader.clearInstance();
        resetStatic(com.sollalix.zhuishushenqi.huawei.reader.cartoon.DownloadManager2.class, "instance", null);
        resetStatic(com.sollalix.zhuishushenqi.huawei.cartoondownload.CartoonDownloadManager.class, "instance", null);
        pendingEvents.clear();
        readingBehaviorList.clear();
        super.onCreate();
    }

    private static void clearField(Class<?> type, String name, Object owner) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            ((java.util.Map<?, ?>) field.get(owner)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void resetStatic(Class<?> type, String name, Object value) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in as the user of the stand-in server's data, with the blocks the user manages. */
    public static void signInAs(String userId, String... managedBlocks) {
        com.sollalix.zhuishushenqi.huawei.util.UserSession.setAccount(com.sollalix.zhuishushenqi.huawei.util.JsonUtils.fromJson("{\"token\":\"token-" + userId
                + "\",\"user\":{\"_id\":\"" + userId + "\",\"nickname\":\"" + userId + "\",\"blockManager\":"
                + com.sollalix.zhuishushenqi.huawei.util.JsonUtils.toJson(managedBlocks) + "}}", com.sollalix.zhuishushenqi.huawei.model.Account.class));
    }

    /** The activity the app started last, taken from the queue; null when none is left. */
    public static android.content.Intent nextStarted() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String text(android.view.View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }

    /** The first list or grid in the view's tree. */
    public static android.widget.AdapterView<?> adapterView(android.view.View view) {
        if (view instanceof android.widget.AdapterView) {
            return (android.widget.AdapterView<?>) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.AdapterView<?> found = adapterView(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper until condition holds (background requests answer on other threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}

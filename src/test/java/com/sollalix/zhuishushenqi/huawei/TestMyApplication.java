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
        super.onCreate();
    }

    /** Runs the main looper until condition holds (background requests answer on other threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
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

/*
 * Thread whose run hands off to MyApplication.runBackgroundInit, so that work runs off the calling
 * thread.
 */
package com.sollalix.zhuishushenqi.huawei;

final class AppInitThread extends Thread
{
    private MyApplication app;

    AppInitThread(final MyApplication app) {
        this.app = app;
    }

    @Override
    public final void run() {
        this.app.runBackgroundInit();
    }
}

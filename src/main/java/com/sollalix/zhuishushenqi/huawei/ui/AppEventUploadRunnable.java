package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.event2.EventUploader;

/**
 * Sends an app event that a page gives (its JSON) to the event warehouse.
 */
final class AppEventUploadRunnable implements Runnable {
    private JavaScriptShareBridge bridge;
    private String event;

    AppEventUploadRunnable(JavaScriptShareBridge bridge, String event) {
        this.bridge = bridge;
        this.event = event;
    }

    @Override
    public final void run() {
        EventUploader.upload(this.event);
    }
}

package com.sollalix.zhuishushenqi.huawei.ui;

/**
 * Tells the page how its share ended ("success" or "fail").
 */
final class ShareResultRunnable implements Runnable {
    private JavaScriptShareBridge bridge;
    private String result;

    ShareResultRunnable(JavaScriptShareBridge bridge, String result) {
        this.bridge = bridge;
        this.result = result;
    }

    @Override
    public final void run() {
        this.bridge.webView.loadUrl("javascript:shareCallback('" + this.result + "')");
    }
}

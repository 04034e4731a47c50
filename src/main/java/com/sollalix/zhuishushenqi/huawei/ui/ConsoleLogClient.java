/*
 * Sends each JavaScript console message from the page to Logcat at info level under the activity's
 * TAG, then defers to the default handling.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class ConsoleLogClient extends WebChromeClient {
    /**
     * The activity argument is not kept.
     */
    ConsoleLogClient(LuckyGameWebActivity luckyGameWebActivity) {
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.i(LuckyGameWebActivity.TAG, consoleMessage.message().toString());
        return super.onConsoleMessage(consoleMessage);
    }
}

/*
 * Handler that adds each message's code to the shared DownloadTracker.doneFlags and calls
 * finishDownload when the running total equals exactly 3.
 */
package com.sollalix.zhuishushenqi.huawei.download;

import android.os.Handler;
import android.os.Message;

import com.umeng.a.b_2;

final class DownloadHandler extends Handler {
    private DownloadTracker tracker;

    DownloadHandler(DownloadTracker downloadTracker) {
        this.tracker = downloadTracker;
    }

    @Override
    public final void handleMessage(Message message) {
        // Two separate completion signals (1 and 2) add up to 3 once both have arrived
        switch (message.what) {
            case 1:
                this.tracker.doneFlags = this.tracker.doneFlags + 1;
                // The check is for equality, not at-least: if the total jumps past 3, for example
                // 2 then 2 gives 4, finishDownload is never called.
                if (this.tracker.doneFlags == 3) {
                    DownloadTracker.finishDownload(this.tracker);
                }
                // Runs on every message 1, finished or not, passing the tracker's context, a fixed
                // event key and its eventLabel.
                b_2.a(this.tracker.context, "manhuadao_download_finish_count", this.tracker.eventLabel);
                return;
            case 2:
                this.tracker.doneFlags = this.tracker.doneFlags + 2;
                if (this.tracker.doneFlags == 3) {
                    DownloadTracker.finishDownload(this.tracker);
                    return;
                }
                return;
            default:
                return;
        }
    }
}

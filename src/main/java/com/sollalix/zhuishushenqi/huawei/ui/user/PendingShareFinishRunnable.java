/*
 * Runnable for the web view activity that acts only when its flagUnused field is set: depending on
 * the title, it then either sends success through notifyNativeCallback or finishes the activity,
 * and in both cases clears the flag.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

final class PendingShareFinishRunnable
        implements Runnable {
    private H5BaseWebViewActivity activity;

    PendingShareFinishRunnable(H5BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        if (this.activity.flagUnused) {
            if ("".equals(this.activity.title))
                this.activity.notifyNativeCallback("success");
            else if (("".equals(this.activity.title)) || ("".equals(this.activity.title)))
                this.activity.notifyNativeCallback("success");
            else
                this.activity.finish();
            // Clearing the flag means the work runs once each time ShareActionListener.onError
            // sets it.
            this.activity.flagUnused = false;
        }
    }
}

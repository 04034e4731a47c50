package com.sollalix.zhuishushenqi.huawei.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast; posted to the UI thread by ActivityStack.
 */
final class ToastRunnable implements Runnable {
    private final Context context;
    private final String message;
    private final int duration;

    ToastRunnable(Context context, String message, int duration) {
        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, this.message, this.duration).show();
    }
}

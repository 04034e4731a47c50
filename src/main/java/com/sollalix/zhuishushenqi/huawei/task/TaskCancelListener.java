/*
 * Cancelling the progress dialog calls cancel(true) on its ProgressTask, which may interrupt the
 * running background thread.
 */
package com.sollalix.zhuishushenqi.huawei.task;

import android.content.DialogInterface;

final class TaskCancelListener
        implements DialogInterface.OnCancelListener {
    private ProgressTask task;

    TaskCancelListener(ProgressTask task) {
        this.task = task;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.task.cancel(true);
    }
}

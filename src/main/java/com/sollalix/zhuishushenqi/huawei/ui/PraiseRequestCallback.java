/*
 * Receives praise request events and moves their effects onto the UI thread through the adapter's
 * activity. onStart shows a toast, and onResult updates the praise counter.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.SendChapterCommentRespone;

final class PraiseRequestCallback implements TaskListener {
    final CommentPraiseClickListener clickListener;

    PraiseRequestCallback(CommentPraiseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onStart(Object params) {
        this.clickListener.adapter.activity.runOnUiThread(new PraiseToastRunnable(this));
    }

    @Override
    public final void onResult(Object respone) {
        SendChapterCommentRespone resp = (SendChapterCommentRespone)respone;
        // Only a non-null response with code 200 updates the view; any other result leaves the
        // counter as it was, still clickable.
        if ((resp != null) && (resp.getCode() == 200))
            this.clickListener.adapter.activity.runOnUiThread(new PraiseUpdateRunnable(this));
    }
}

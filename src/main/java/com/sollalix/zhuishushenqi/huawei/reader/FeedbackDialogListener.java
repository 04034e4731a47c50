/*
 * Handles the two-row feedback dialog opened from the reader menu. Row 0 opens the error-report
 * flow through ReaderActivity.openFeedbackError, and row 1 starts UserFollowWeixinActivity with
 * the reading-page source label. Each row first passes its event name to com.umeng.a.b_2.a. Any
 * other index only dismisses the dialog.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.DialogInterface;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.user.UserFollowWeixinActivity;

final class FeedbackDialogListener implements DialogInterface.OnClickListener {
    private ReaderOptionsListener outer;

    FeedbackDialogListener(ReaderOptionsListener readerOptionsListener) {
        outer = readerOptionsListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                com.umeng.a.b_2.a(outer.activity, "reader_feedback_error");
                ReaderActivity.openFeedbackError(outer.activity);
                break;

            case 1:
                com.umeng.a.b_2.a(outer.activity, "reader_feedback_suggestion");
                Intent intent = UserFollowWeixinActivity.createIntent(outer.activity, "阅读界面");
                outer.activity.startActivity(intent);
                break;
        }

        dialog.dismiss();
    }
}

/*
 * Handles the exit dialog's confirm button: it reports event "39" for the book with param2 "0",
 * then dismisses the dialog and finishes the reader.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class ExitDialogConfirmListener implements DialogInterface.OnClickListener {
    private ReaderActivity activity;

    ExitDialogConfirmListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        HashMap<String, String> params = new HashMap<>();
        params.put("param1", activity.bookId);
        // "0" here and "1" in ExitDialogPayListener tell the two exit choices apart within the
        // same event.
        params.put("param2", "0");
        UserSession.trackEvent(activity, "39", UserSession.getUserId(), null, params);
        dialogInterface.dismiss();
        activity.finish();
    }
}

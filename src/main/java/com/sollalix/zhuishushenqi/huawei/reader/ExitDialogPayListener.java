/*
 * Handles the exit dialog's other button. It reports event "39" with param2 "1" and passes the
 * activity and book id to an external static call. It then dismisses the dialog, removes the book,
 * clears the user session and finishes.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class ExitDialogPayListener implements DialogInterface.OnClickListener {
    private ReaderActivity activity;

    ExitDialogPayListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        HashMap<String, String> params = new HashMap<>();
        params.put("param1", activity.bookId);
        params.put("param2", "1");
        UserSession.trackEvent(activity, "39", UserSession.getUserId(), null, params);

        com.arcsoft.hpay100.b.c.d(activity, activity.bookId);
        dialogInterface.dismiss();
        // The book is removed before the session is cleared, and finish comes last.
        activity.removeBook();
        UserSession.clearSession();
        activity.finish();
    }
}

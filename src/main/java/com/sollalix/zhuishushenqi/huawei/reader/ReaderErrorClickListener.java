package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.DialogInterface;

/**
 * The reading error picked in the report dialog goes to the server with the chapter shown.
 */
final class ReaderErrorClickListener implements DialogInterface.OnClickListener {
    private final ReaderActivity activity;
    private final String[] reasons;

    ReaderErrorClickListener(ReaderActivity activity, String[] reasons) {
        this.activity = activity;
        this.reasons = reasons;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ReaderActivity.reportError(this.activity, this.reasons[which]);
        dialog.dismiss();
    }
}

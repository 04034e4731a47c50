/*
 * Dialog click handler that looks up the clicked row index in the options array captured at
 * construction, passes that string to ReaderActivity.selectChapter, then dismisses the dialog.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.DialogInterface;

final class ChapterSelectListener implements DialogInterface.OnClickListener {
    private ReaderActivity activity;
    private String[] options;

    ChapterSelectListener(ReaderActivity readerActivity, String[] strings) {
        activity = readerActivity;
        options = strings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ReaderActivity.selectChapter(activity, options[which]);
        dialog.dismiss();
    }
}

/*
 * Receives the index picked in the share dialog and forwards it unchanged, together with the
 * activity, to ReaderActivity.shareTo.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.ui.ShareDialogHelper;

final class ReaderBrightnessListener implements ShareDialogHelper.OnShareSelectedListener {
    private ReaderActivity activity;

    ReaderBrightnessListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onSelected(int i) {
        ReaderActivity.shareTo(activity, i);
    }
}

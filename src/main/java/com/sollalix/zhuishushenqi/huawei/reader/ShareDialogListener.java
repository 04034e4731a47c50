/*
 * Passes the share target index chosen in the share dialog to ReaderActivity.shareTo, using the
 * activity held by the ReaderOptionsListener that opened the dialog.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.ui.ShareDialogHelper;

final class ShareDialogListener implements ShareDialogHelper.OnShareSelectedListener {
    private ReaderOptionsListener outer;

    ShareDialogListener(ReaderOptionsListener readerOptionsListener) {
        outer = readerOptionsListener;
    }

    @Override
    public final void onSelected(int selectedIndex) {
        ReaderActivity.shareTo(outer.activity, selectedIndex);
    }
}

/*
 * On a layout change, tells each non-null page binder first, then has the activity reload its page
 * and finally update the reader layout, in that order.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderThemeUtil;

final class LayoutChangedListener implements ReaderThemeUtil.OnLayoutChangedListener {

    private ReaderTxtActivity activity;

    LayoutChangedListener(ReaderTxtActivity readerTxtActivity) {
        this.activity = readerTxtActivity;
    }

    @Override
    public final void onLayoutChanged() {
        // Null slots are skipped, so this works even before every binder slot has been filled.
        for (PageBinder pageBinder : this.activity.pageBinders) {
            if (pageBinder != null) {
                pageBinder.onLayoutChanged();
            }
        }
        this.activity.reloadPage();
        this.activity.updateReaderLayout();
    }
}

/*
 * On a page change, calls onPageChanged on every non-null entry of the activity's pageBinders.
 * Only after all of them have been called does it call ReaderTxtActivity.access$8100 with the
 * activity.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderThemeUtil;

final class PageChangeListener implements ReaderThemeUtil.OnPageChangeListener {

    private ReaderTxtActivity activity;

    PageChangeListener(ReaderTxtActivity readerTxtActivity) {
        this.activity = readerTxtActivity;
    }

    @Override
    public final void onPageChange() {
        for (PageBinder pageBinder : this.activity.pageBinders) {
            if (pageBinder != null) {
                pageBinder.onPageChanged();
            }
        }
        ReaderTxtActivity.access$8100(this.activity);
    }
}

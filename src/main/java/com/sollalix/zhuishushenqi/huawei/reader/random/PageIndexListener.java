/*
 * Forwards each page index reported through PageBinder.PageIndexCallback to
 * ReaderRandomActivity.access$4100 for the activity it was built with.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;

final class PageIndexListener implements PageBinder.PageIndexCallback {
    private ReaderRandomActivity activity;

    PageIndexListener(ReaderRandomActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onPageChanged(int index) {
        ReaderRandomActivity.access$4100(this.activity, index);
    }
}

/*
 * Opens the table of contents for index 0 and ignores any other index; the menu is dismissed in
 * every case.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.umeng.update.a_2;

final class ReaderMenuSelectListener implements a_2 {
    private ReaderActivity activity;

    ReaderMenuSelectListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void a(int i) {
        switch (i) {
            case 0:
                activity.openToc();
                break;
            default:
                break;
        }
        activity.dismissMenu();
    }
}

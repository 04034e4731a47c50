/*
 * Index 0 opens the table of contents, and other indexes do nothing; the menu is dismissed after
 * any index.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.umeng.update.a_2;

final class ReaderPopupListener implements a_2 {
    private ReaderActivity activity;

    ReaderPopupListener(ReaderActivity readerActivity) {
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

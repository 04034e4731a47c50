/*
 * Relays each onMenu notification to toggleMenu on the ReaderTxtActivity it was built with; it
 * adds no logic of its own.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.ReaderThemeUtil;

final class MenuListener implements ReaderThemeUtil.OnMenuListener {

    private ReaderTxtActivity activity;

    MenuListener(ReaderTxtActivity readerTxtActivity) {
        this.activity = readerTxtActivity;
    }

    @Override
    public final void onMenu() {
        this.activity.toggleMenu();
    }
}

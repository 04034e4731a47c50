/*
 * Forwards each config-changed notification from ReaderThemeUtil to the activity's
 * updateReaderLayout; it keeps no state but that activity.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.ReaderThemeUtil;

final class ConfigChangedListener implements ReaderThemeUtil.OnConfigChangedListener {

    private ReaderTxtActivity activity;

    ConfigChangedListener(ReaderTxtActivity readerTxtActivity) {
        this.activity = readerTxtActivity;
    }

    @Override
    public final void onConfigChanged() {
        this.activity.updateReaderLayout();
    }
}

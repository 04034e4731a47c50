/*
 * Handles a settings action by saving the reading state and then reloading settings on the
 * activity.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.SettingWidget;

final class SettingActionListener implements SettingWidget.SettingActionCallback {
    private ReaderTxtActivity activity;
    
    SettingActionListener(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSettingAction() {
        // The reading state is saved first, so the position is stored before reloadSettings runs;
        // access$6100 with true comes before the reload and access$6600 after it.
        this.activity.saveReadingState();
        ReaderTxtActivity.access$6100(this.activity, true);
        this.activity.reloadSettings();
        ReaderTxtActivity.access$6600(this.activity);
    }
}

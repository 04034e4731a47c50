/*
 * Relays the reader's menu show and hide events to the activity.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.Reader;

final class ReaderPageActionListener implements Reader.ReaderPageListener {
    private ReaderTxtActivity activity;
    
    ReaderPageActionListener(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onShowMenu() {
        this.activity.showPageMenu();
    }
    
    @Override
    public final void onHideMenu() {
        // Hiding is routed through access$4200, while showing calls showPageMenu.
        ReaderTxtActivity.access$4200(this.activity);
    }
}

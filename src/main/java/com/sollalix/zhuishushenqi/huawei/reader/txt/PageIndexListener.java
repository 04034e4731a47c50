/*
 * Forwards a page-jump position from a PageBinder straight to the activity's jumpToChapter,
 * unchanged.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;

final class PageIndexListener implements PageBinder.PageIndexCallback {
    private ReaderTxtActivity activity;
    
    PageIndexListener(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onPageJump(int position) {
        ReaderTxtActivity.jumpToChapter(this.activity, position);
    }
}

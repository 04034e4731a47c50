/*
 * Binds each chapter page result to the PageBinder given at construction; the activity argument is
 * accepted but not stored.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;
import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;

final class BinderPageDataReceiver implements ChapterCallback {
    private PageBinder binder;
    
    BinderPageDataReceiver(ReaderTxtActivity activity, PageBinder binder) {
        this.binder = binder;
    }
    
    @Override
    public final void onResult(Object data) {
        // The cast fails with ClassCastException for any non-ChapterPage result; a null result
        // reaches bindPage as null.
        ChapterPage page = (ChapterPage) data;
        this.binder.bindPage(page);
    }
}

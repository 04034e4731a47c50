/*
 * Binds each chapter result straight into the binder given at construction, without the
 * chapterCount tracking that ChapterBindListener does before binding.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;
import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;

final class PageBindListener implements ChapterCallback {
    private PageBinder binder;

    PageBindListener(ReaderRandomActivity activity, PageBinder binder2) {
        this.binder = binder2;
    }

    @Override
    public final void onResult(Object result) {
        ChapterPage chapter = (ChapterPage) result;
        this.binder.bindPage(chapter);
    }
}

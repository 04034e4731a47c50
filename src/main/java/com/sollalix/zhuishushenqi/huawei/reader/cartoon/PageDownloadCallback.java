/*
 * Completes one chapter's picture-list fetch started by DownloadManager2.downloadBook. On success,
 * a non-null CartoonImages is passed to c.a together with the book, the source and a_2.a of the
 * chapter url. Success and failure both count the chapter in finishedCount, so one failed fetch
 * does not stall the book. The call that brings the count to totalCount starts downloadNextChapter
 * and posts a CodeEvent.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.CodeEvent;
import com.sollalix.zhuishushenqi.huawei.model.cartoon.CartoonImages;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class PageDownloadCallback implements TaskListener {
    private DownloadManager2 manager;
    private String bookId;
    private String sourceId;
    private String url;

    PageDownloadCallback(DownloadManager2 downloadManager2, String bookId, String sourceId, String url) {
        this.manager = downloadManager2;
        this.bookId = bookId;
        this.sourceId = sourceId;
        this.url = url;
    }

    @Override
    public final void onFailure(Object obj) {
        // Counting failures as well means the image phase starts even when some lists were not
        // fetched.
        if (this.manager.finishedCount.incrementAndGet() >= this.manager.totalCount) {
            this.manager.downloadNextChapter(this.bookId, this.sourceId);
            BusProvider.getInstance().post(new CodeEvent());
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        if (obj != null) {
            CartoonImages images = (CartoonImages) obj;
            com.arcsoft.hpay100.b.c.a(this.bookId, this.sourceId, android.support.v7.app.e.a_2.a(this.url), images);
        }
        if (this.manager.finishedCount.incrementAndGet() >= this.manager.totalCount) {
            this.manager.downloadNextChapter(this.bookId, this.sourceId);
            BusProvider.getInstance().post(new CodeEvent());
        }
    }
}

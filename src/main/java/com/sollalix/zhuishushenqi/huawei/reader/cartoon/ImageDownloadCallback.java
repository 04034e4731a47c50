/*
 * Continues a chapter's image sequence for DownloadManager2: a success calls downloadImages with
 * the same array for the next image. A failure is tracked. Then, if c.u holds for the application,
 * the sequence continues. Otherwise the manager goes to state 2 for its current book, resets
 * imageIndex, clears downloading and posts a ChapterEvent2, and the image chain stops there.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.ChapterEvent2;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class ImageDownloadCallback implements TaskListener {
    private DownloadManager2 manager;
    private String[] images;
    private String bookId;
    private String sourceId;
    private int order;

    ImageDownloadCallback(DownloadManager2 downloadManager2, String[] images, String bookId, String sourceId, int order) {
        this.manager = downloadManager2;
        this.images = images;
        this.bookId = bookId;
        this.sourceId = sourceId;
        this.order = order;
    }

    @Override
    public final void onFailure(Object obj) {
        AnalyticsTracker.trackCartoonDownFailNum(MyApplication.getInstance(), "下载失败的次数");
        if (!com.arcsoft.hpay100.b.c.u(MyApplication.getInstance())) {
            this.manager.state = 2;
            // The state is recorded under the manager's currentBookId, not under this callback's
            // bookId.
            this.manager.bookStates.put(this.manager.currentBookId, Integer.valueOf(this.manager.state));
            this.manager.imageIndex = 0;
            this.manager.downloading = false;
            BusProvider.getInstance().post(new ChapterEvent2(this.manager.currentBookId));
        } else {
            // imageIndex was advanced before the request, so this goes on to the next image
            // instead of repeating the failed one.
            this.manager.downloadImages(this.images, this.bookId, this.sourceId, this.order);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        this.manager.downloadImages(this.images, this.bookId, this.sourceId, this.order);
    }
}

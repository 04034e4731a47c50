/*
 * Wraps another TaskListener for a chapter list request. When a BatchPayResponse is ok and has
 * chapters, DownloadManager2.savePageUrls merges the chapters' keys for the book, and then the
 * wrapped listener gets onSuccess(null). A null result, a response that is not ok, or one with no
 * chapter list is reported as onFailure(null). Failures from the request pass their object through
 * unchanged.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;

import java.util.List;

final class ChapterListCallback implements TaskListener {
    private DownloadManager2 manager;
    private TaskListener listener;
    private String bookId;

    ChapterListCallback(DownloadManager2 downloadManager2, TaskListener taskListener, String bookId) {
        this.manager = downloadManager2;
        this.listener = taskListener;
        this.bookId = bookId;
    }

    @Override
    public final void onFailure(Object obj) {
        this.listener.onFailure(obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        if (obj != null) {
            BatchPayResponse batchPayResponse = (BatchPayResponse) obj;
            if (batchPayResponse.isOk()) {
                List<BatchPayResponse.ChaptersBean> chapters = batchPayResponse.getChapters();
                if (chapters != null) {
                    // Saving comes before notifying, so the listener can rely on the keys already
                    // being merged.
                    DownloadManager2.savePageUrls(chapters, this.bookId);
                    this.listener.onSuccess(null);
                } else {
                    this.listener.onFailure(null);
                }
            } else {
                this.listener.onFailure(null);
            }
        } else {
            this.listener.onFailure(null);
        }
    }
}

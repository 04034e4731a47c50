/*
 * Moves the download on after each picture finishes and triggers the next one. It advances
 * curItemIdx and totalDownPageCnt, reports progress through the manager's listener, and saves
 * counts in statusRecord. It calls downloadNextImage again until every chapter in chapterList is
 * done.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload;

import android.util.Log;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.cartoondownload.store.DownloadChapterDao;
import com.sollalix.zhuishushenqi.huawei.cartoondownload.store.DownloadItemDao;
import com.sollalix.zhuishushenqi.huawei.db.DownloadStatusRecord;

final class PictureDownloadCallback implements TaskListener {
    private CartoonDownloadManager manager;
    private String bookId;
    private String chapterId;
    private int chapterIndex;
    private String tocId;
    private String imageUrl;

    PictureDownloadCallback(CartoonDownloadManager manager, String bookId, String chapterId, int chapterIndex, String tocId, String imageUrl) {
        this.manager = manager;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterIndex = chapterIndex;
        this.tocId = tocId;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onStart(Object startObj) {
    }

    @Override
    public final void onResult(Object resultObj) {
        // Both counters advance before the end-of-chapter test; with curItemCount 3, the third
        // picture makes curItemIdx 3, which ends the chapter.
        manager.curItemIdx++;
        manager.totalDownPageCnt++;
        if (manager.curItemIdx >= manager.curItemCount) {
            manager.curItemIdx = 0;
            manager.curChapterIdx++;
            // After the last chapter, all counters and saved sizes reset, the list is cleared and
            // progress is reported as 100 of 100; no further picture is requested.
            if (manager.curChapterIdx >= manager.chapterList.size()) {
                manager.curChapterIdx = 0;
                manager.totalDownPageCnt = 0;
                manager.totalChapterPage = 0;
                manager.chapterList.clear();
                DownloadStatusRecord.updatePictureDownloadSize(manager.statusRecord, 0, 0, 0L);
                manager.listener.onProgress(100, 100, this.chapterIndex);
            } else {
                DownloadStatusRecord.updateTotalDownPageCnt(manager.statusRecord, manager.totalDownPageCnt);
                manager.listener.onProgress(manager.totalChapterPage, manager.totalDownPageCnt, this.chapterIndex);
                manager.downloadNextImage(this.tocId);
            }
            // In both branches, the finished chapter is set to status "7" and reported complete.
            DownloadChapterDao.getInstance().updateStatus(this.bookId, this.chapterId, "7");
            manager.listener.onChapterComplete(this.chapterIndex);
        } else {
            // Mid-chapter, the picture's item record becomes status "1" and the next picture is
            // requested.
            manager.listener.onProgress(manager.totalChapterPage, manager.totalDownPageCnt, this.chapterIndex);
            DownloadStatusRecord.updateTotalDownPageCnt(manager.statusRecord, manager.totalDownPageCnt);
            DownloadItemDao.getInstance().updateStatus(this.bookId, this.chapterIndex, this.imageUrl, "1");
            manager.downloadNextImage(this.tocId);
        }
        Log.e("zhy", "current download idx = " + manager.curItemIdx + " index == " + this.chapterIndex + "  curChapterIdx = " + manager.curChapterIdx);
    }
}

/*
 * Worker thread that turns a fetched Toc into saved DownloadChapterInfo rows for
 * CartoonDownloadActivity. It stores the Toc's chapters on the activity, rebuilds allChapterList
 * in place, saves the rows through DownloadChapterDao, and posts the list to the activity's
 * handler as what 2. It writes activity fields directly from this thread and leaves view work to
 * that handler.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload;

import android.os.Message;

import com.sollalix.zhuishushenqi.huawei.cartoondownload.store.DownloadChapterDao;
import com.sollalix.zhuishushenqi.huawei.db.DownloadChapterInfo;
import com.sollalix.zhuishushenqi.huawei.model.Toc;

final class ChapterBuildThread extends Thread {
    private Toc toc;
    private TocLoadCallback callback;

    ChapterBuildThread(TocLoadCallback callback, Toc toc) {
        super();
        this.callback = callback;
        this.toc = toc;
    }

    @Override
    public final void run() {
        super.run();
        // A null toc keeps whatever chapters array the activity already holds.
        if (toc != null) {
            callback.activity.chapters = toc.getChapters();
        }
        if (callback.activity.allChapterList != null) {
            // The shared list is cleared and refilled in place rather than replaced, so the
            // activity keeps the same object.
            callback.activity.allChapterList.clear();
        }
        for (int i = 0; i < callback.activity.chapters.length; i++) {
            DownloadChapterInfo info = new DownloadChapterInfo();
            // Each row gets its array position as index and status "0", which onChaptersLoaded
            // keeps out of pendingChapters; it also starts with no images downloaded and is not
            // selected.
            info.setIndex(i);
            info.setChapterDnldStatus("0");
            info.setCurrency(callback.activity.chapters[i].getCurrency());
            info.setTotalpage(callback.activity.chapters[i].getTotalpage());
            info.setTitle(callback.activity.chapters[i].getTitle());
            info.setTocId(callback.activity.tocId);
            info.setLink(callback.activity.chapters[i].getLink());
            info.setUnreadble(callback.activity.chapters[i].getUnreadble());
            info.setDownloadedImageNums(0);
            info.setVip(callback.activity.chapters[i].isVip());
            info.setDowningChapterId("");
            info.setSelected(false);
            info.setChapterId(callback.activity.chapters[i].getId());
            info.setPartsize(callback.activity.chapters[i].getPartsize());
            callback.activity.allChapterList.add(info);
        }
        DownloadChapterDao.getInstance().saveAll(callback.activity.allChapterList);
        Message message = callback.activity.handler.obtainMessage();
        message.what = 2;
        message.obj = callback.activity.allChapterList;
        callback.activity.handler.sendMessage(message);
    }

}

/*
 * Saves a list of chapter records to the chapter store on its own thread. Each save runs while
 * holding the shared lock, which is taken and released per chapter so other holders can run
 * between saves.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload;

import com.sollalix.zhuishushenqi.huawei.cartoondownload.store.DownloadChapterDao;
import com.sollalix.zhuishushenqi.huawei.db.DownloadChapterInfo;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;

final class DownloadChaptersThread extends Thread {
    private ArrayList chapterList;
    private Lock lock;

    DownloadChaptersThread(CartoonDownloadActivity activity, ArrayList arrayList, Lock lock) {
        this.chapterList = arrayList;
        this.lock = lock;
    }

    @Override
    public final void run() {
        // Elements must be DownloadChapterInfo; the activity argument is not kept.
        for (int i = 0; i < this.chapterList.size(); i++) {
            DownloadChapterInfo downloadChapterInfo = (DownloadChapterInfo) this.chapterList.get(i);
            lock.lock();
            DownloadChapterDao.getInstance().save(downloadChapterInfo);
            lock.unlock();
        }
    }
}

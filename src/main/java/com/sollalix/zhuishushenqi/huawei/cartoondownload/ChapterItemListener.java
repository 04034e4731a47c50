/*
 * Keeps the activity's download selection in step with the picker grid. Each pick or unpick
 * updates myDownloadList, the label list, the download button and the size stored in the status
 * record.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload;

import com.sollalix.zhuishushenqi.huawei.adapter.CartoonChapterAdapter;
import com.sollalix.zhuishushenqi.huawei.db.DownloadChapterInfo;
import com.sollalix.zhuishushenqi.huawei.db.DownloadStatusRecord;

final class ChapterItemListener implements CartoonChapterAdapter.OnItemChangeListener {
    private CartoonDownloadActivity activity;

    ChapterItemListener(CartoonDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemAdded(long downSize, int index, DownloadChapterInfo downloadChapter) {
        activity.myDownloadList.add(downloadChapter);
        // Labels are 1-based: index 4 becomes "5". Removal drops the first equal label.
        activity.myDownloadNames.add(String.valueOf(index + 1));
        CartoonDownloadActivity.updateDownloadButton(activity, downSize);
        DownloadStatusRecord.updateCurAllFileDownSize(activity.downloadStatus, downSize);
    }

    @Override
    public final void onItemRemoved(long downSize, int index, DownloadChapterInfo downloadChapter) {
        // Removal matches by equals on the chapter passed in.
        activity.myDownloadList.remove(downloadChapter);
        activity.myDownloadNames.remove(String.valueOf(index + 1));
        CartoonDownloadActivity.updateDownloadButton(activity, downSize);
        DownloadStatusRecord.updateCurAllFileDownSize(activity.downloadStatus, downSize);
    }

}

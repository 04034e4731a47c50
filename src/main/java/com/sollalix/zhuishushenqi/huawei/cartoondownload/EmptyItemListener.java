/*
 * No-op change listener for the second chapter grid, so changes there leave the selection, the
 * button and the status record alone.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload;

import com.sollalix.zhuishushenqi.huawei.adapter.CartoonChapterAdapter;
import com.sollalix.zhuishushenqi.huawei.db.DownloadChapterInfo;

final class EmptyItemListener implements CartoonChapterAdapter.OnItemChangeListener {
    EmptyItemListener(CartoonDownloadActivity activity) {
    }

    @Override
    public final void onItemAdded(long downSize, int index, DownloadChapterInfo downloadChapter) {
    }

    @Override
    public final void onItemRemoved(long downSize, int index, DownloadChapterInfo downloadChapter) {
    }

}

/*
 * Receives the fetched Toc in onResult, which onSuccess also reaches through TaskListener's
 * defaults, and hands it to a new ChapterBuildThread. onStart, and onFailure through the defaults,
 * do nothing.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.Toc;

final class TocLoadCallback implements TaskListener {
    final CartoonDownloadActivity activity;

    TocLoadCallback(CartoonDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart(Object o) {
    }

    @Override
    public final void onResult(Object o) {
        Toc toc = (Toc) o;
        new ChapterBuildThread(this, toc).start();
    }

}

package com.sollalix.zhuishushenqi.huawei.db.cartoonDownState;

import com.google.gson.reflect.TypeToken;
import com.sollalix.zhuishushenqi.huawei.reader.cartoon.DownloadChapter;

import java.util.List;

/**
 * Captures List<DownloadChapter> as a runtime Type so Gson can build typed lists.
 */
final class DownStateListToken extends TypeToken<List<DownloadChapter>> {

    DownStateListToken(DownStateManager downStateManager) {
    }
}

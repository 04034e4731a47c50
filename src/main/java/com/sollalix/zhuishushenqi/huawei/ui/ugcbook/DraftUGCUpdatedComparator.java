/*
 * Sorts UGC books newest first by their updated time. If the first book's time is before the
 * second's the result is 1, so it sorts later; otherwise it is -1. The fragment passed in is not
 * kept.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import com.sollalix.zhuishushenqi.huawei.model.UGCBookListRoot;

import java.util.Comparator;

final class DraftUGCUpdatedComparator implements Comparator {
    DraftUGCUpdatedComparator(DraftUGCListFragment fragment) {
    }

    public final int compare(Object c1, Object c2) {
        UGCBookListRoot.UGCBook book1 = (UGCBookListRoot.UGCBook) c1;
        UGCBookListRoot.UGCBook book2 = (UGCBookListRoot.UGCBook) c2;
        if (book1.getUpdated().before(book2.getUpdated())) {
            return 1;
        }
        return -1;
    }
}

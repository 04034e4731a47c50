/*
 * Receives a fetched chapter comment bean and stores it in the activity's comment cache under the
 * key given at construction.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentBean;

final class ChapterCommentFetchCallback implements TaskListener {
    private ReaderActivity activity;
    private String commentKey;

    ChapterCommentFetchCallback(ReaderActivity readerActivity, String str) {
        activity = readerActivity;
        commentKey = str;
    }

    @Override
    public void onStart(Object obj) { }

    @Override
    public void onResult(Object obj) {
        ChapterCommentBean bean = (ChapterCommentBean) obj;
        // Only a non-null result with code 200 is cached; any other result leaves the existing
        // entry for this key, if there is one, in place.
        if (bean != null && bean.getCode() == 200) {
            activity.commentCache.put(commentKey, bean);
        }
    }
}

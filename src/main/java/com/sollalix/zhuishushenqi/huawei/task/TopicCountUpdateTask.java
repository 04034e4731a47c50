/*
 * Fetches the topic count for one book in the background and, when the response is ok, stores it
 * through BookTopicEnterRecord.updateCount. There is no UI callback, and the result is always
 * null.
 */
package com.sollalix.zhuishushenqi.huawei.task;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.db.BookTopicEnterRecord;
import com.sollalix.zhuishushenqi.huawei.model.TopicCount;

import java.io.IOException;

public final class TopicCountUpdateTask
        extends BaseAsyncTask {
    private String bookId;

    public TopicCountUpdateTask(String bookId) {
        this.bookId = bookId;
    }

    @Override
    protected final Object doInBackground(Object[] parameters) {
        return updateTopicCount();
    }

    private Void updateTopicCount() {
        try {
            ApiClient.init();
            TopicCount topicCount = ApiClient.getApi().getTopicCount(this.bookId);
            if ((topicCount != null) && (topicCount.isOk())) {
                BookTopicEnterRecord.updateCount(this.bookId, topicCount.getCount());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}

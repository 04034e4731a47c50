package com.sollalix.zhuishushenqi.huawei.util;

import com.sollalix.zhuishushenqi.huawei.model.TopicCount;
import com.sollalix.zhuishushenqi.huawei.task.TopicCountTask;

/**
 * Counts for the badges of book communities.
 */
public final class BookCountUtil {
    private BookCountUtil() {
    }

    /**
     * Hears the number of posts of a book's community.
     */
    public interface BadgeCountListener {
        void onCount(String id, int count);
    }

    /**
     * Asks the server how many posts the book's community has; the listener hears it when the
     * server answers.
     */
    public static void loadPostCount(final String bookId, final BadgeCountListener listener) {
        new TopicCountTask() {
            @Override
            protected void onTopicCountLoaded(TopicCount topicCount) {
                listener.onCount(bookId, topicCount.getCount());
            }
        }.start(new String[]{bookId});
    }
}

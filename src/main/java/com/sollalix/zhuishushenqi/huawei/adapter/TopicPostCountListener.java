/*
 * Receives a post count for a book topic and shows how many posts are new since the last visit as
 * a badge. The badge TextView's tag holds the topic id it currently shows. A count for any other
 * id is ignored, so a badge reused for another topic is left alone. When the id matches, the count
 * is stored on the topic and the difference from the visit count recorded in BookTopicEnterRecord
 * decides the badge.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.db.BookTopicEnterRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookShelfTopic;
import com.sollalix.zhuishushenqi.huawei.util.BookCountUtil;

final class TopicPostCountListener implements BookCountUtil.BadgeCountListener {
    private BookShelfTopic topic;
    private TextView view;

    TopicPostCountListener(HomeTopicAdapter adapter, TextView view, BookShelfTopic topic) {
        this.view = view;
        this.topic = topic;
    }

    public final void onCount(String id, int count) {
        // The tag must be a String topic id set before counts arrive.
        if (((String) this.view.getTag()).equals(id)) {
            this.topic.setPostCount(count);
            // With 12 posts and 9 recorded visits the badge shows "3"; with 9 or fewer posts it is
            // hidden.
            int newCount = count - BookTopicEnterRecord.get(id).getVisitCount();
            if (newCount > 0) {
                this.view.setVisibility(View.VISIBLE);
                this.view.setText(String.valueOf(newCount));
                return;
            }
            this.view.setVisibility(View.GONE);
        }
    }
}

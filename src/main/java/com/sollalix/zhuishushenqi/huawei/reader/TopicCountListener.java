/*
 * Updates the topic badge when a count arrives for the book whose id is stored as the badge's tag;
 * counts for other books are ignored. The badge shows how many topics exceed the visit count
 * recorded in BookTopicEnterRecord, and it is hidden when the difference is zero or negative.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;
import com.sollalix.zhuishushenqi.huawei.db.BookTopicEnterRecord;
import com.sollalix.zhuishushenqi.huawei.util.BookCountUtil;

final class TopicCountListener implements BookCountUtil.BadgeCountListener {
    private ReaderActivity activity;

    TopicCountListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public final void onCount(String bookId, int newCount) {
        // The tag must be a non-null String for the cast and equals call to work.
        if (((String) activity.topicBadge.getTag()).equals(bookId)) {
            int oldCount = BookTopicEnterRecord.get(bookId).getVisitCount();
            if (newCount - oldCount > 0) {
                activity.topicBadge.setVisibility(View.VISIBLE);
                // For example, 1200 against 150 recorded gives 1050, which is shown as "999+"; 160
                // against 150 shows "10".
                if (newCount - oldCount <= 999) {
                    activity.topicBadge.setText(String.valueOf(newCount - oldCount));
                } else {
                    activity.topicBadge.setText("999+");
                }
            } else {
                activity.topicBadge.setVisibility(View.GONE);
            }
        }
    }
}

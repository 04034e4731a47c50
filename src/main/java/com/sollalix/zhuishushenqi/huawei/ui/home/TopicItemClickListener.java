/*
 * Item click handler for the community list of book topics. It opens the book's post tab screen,
 * records the topic's current post count for that book and logs an analytics event.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.db.BookTopicEnterRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookShelfTopic;
import com.sollalix.zhuishushenqi.huawei.ui.post.BookPostTabActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class TopicItemClickListener implements AdapterView.OnItemClickListener
{
    private HomeTopicFragment fragment;

    TopicItemClickListener(HomeTopicFragment f)
    {
        this.fragment = f;
    }

    public final void onItemClick(AdapterView<?> paramAdapterView, View view, int paramInt, long paramLong)
    {
        // The list position counts the header views plus one more leading row, so both are
        // subtracted; for example, with 2 headers, position 3 maps to topic 0.
        int i = paramInt - this.fragment.listView.getHeaderViewsCount() - 1;
        // Taps on the headers, on the extra row or past the end fall outside this range and do
        // nothing.
        if ((i >= 0) && (i < this.fragment.shelfTopics.size()))
        {
            BookShelfTopic topic = this.fragment.shelfTopics.get(i);
            Intent intent = BookPostTabActivity.buildIntent(this.fragment.getActivity(), topic.getBookId(), topic.getTitle());
            this.fragment.startActivity(intent);
            BookTopicEnterRecord.updateCount(topic.getBookId(), topic.getPostCount());
            AnalyticsTracker.trackAllCommunityDetailOpenByDay(this.fragment.getActivity(), "书籍社区数据");
        }
    }
}

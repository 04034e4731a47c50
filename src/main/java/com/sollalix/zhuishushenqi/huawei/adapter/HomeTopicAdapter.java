package com.sollalix.zhuishushenqi.huawei.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.BookShelfTopic;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeTopicItem;
import com.sollalix.zhuishushenqi.huawei.util.BookCountUtil;

import java.util.List;

/**
 * The communities of the shelf's books, under a label row; each shows how many posts came since
 * the user last entered it.
 */
public class HomeTopicAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<BookShelfTopic> topics;

    public HomeTopicAdapter(Activity activity, List<BookShelfTopic> topics) {
        this.activity = activity;
        this.topics = topics;
    }

    @Override
    public int getCount() {
        return this.topics.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : this.topics.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return convertView != null ? convertView : this.activity.getLayoutInflater().inflate(R.layout.item_home_topic_label, parent, false);
        }
        HomeTopicItem item = convertView != null ? (HomeTopicItem) convertView : new HomeTopicItem(this.activity);
        BookShelfTopic topic = this.topics.get(position - 1);
        item.bind(topic);
        TopicPostCountListener listener = new TopicPostCountListener(this, item.getBadge(), topic);
        if (topic.getPostCount() > 0) {
            listener.onCount(topic.getBookId(), topic.getPostCount());
        } else {
            BookCountUtil.loadPostCount(topic.getBookId(), listener);
        }
        return item;
    }
}

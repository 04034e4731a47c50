package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.BookShelfTopic;

/**
 * A row of the community tab: the community of a book on the shelf, with a badge of its new posts
 * and a share button.
 */
public class HomeTopicItem extends LinearLayout {
    BookShelfTopic data;
    private final TextView title;
    private final TextView badge;

    public HomeTopicItem(Activity activity) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.item_home_topic, this, true);
        this.title = (TextView) findViewById(R.id.home_topic_title);
        this.badge = (TextView) findViewById(R.id.home_topic_badge);
        findViewById(R.id.home_topic_share).setOnClickListener(
                new TopicShareClickListener(this, activity, activity.getString(R.string.topic_share_title)));
    }

    public void bind(BookShelfTopic topic) {
        this.data = topic;
        this.title.setText(topic.getTitle());
        this.badge.setTag(topic.getBookId());
        this.badge.setVisibility(GONE);
    }

    public TextView getBadge() {
        return this.badge;
    }

    /**
     * Shares the book's community through the apps of the device that share text.
     */
    void share(Activity activity, BookShelfTopic topic, String title) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.topic_share_text, topic.getTitle()));
        activity.startActivity(Intent.createChooser(send, title));
    }
}

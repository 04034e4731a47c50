package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.HomeTopicAdapter;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookShelfTopic;
import com.sollalix.zhuishushenqi.huawei.ui.post.BookPostTabActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares a book post (the welfare task 分享书帖): the communities of the shelf's books; a post
 * shared from one of them completes the task.
 */
public class ShareBookTopicActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private final List<BookShelfTopic> topics = new ArrayList<BookShelfTopic>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);
        initTitle(getString(R.string.share_book_topic_title));
        for (BookReadRecord record : BookReadRecord.getAllOnShelf()) {
            if (!record.isFeeding()) {
                this.topics.add(new BookShelfTopic(record.getBookId(), record.getTitle()));
            }
        }
        list.setAdapter(new HomeTopicAdapter(this, this.topics));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the label row comes first
        if (position > 0) {
            BookShelfTopic topic = this.topics.get(position - 1);
            startActivity(BookPostTabActivity.buildIntent(this, topic.getBookId(), topic.getTitle()));
        }
    }
}

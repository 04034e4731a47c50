package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * The community tab with an entry to the users' posts (moments) above the blocks.
 */
public class NewHomeTopicFragment extends HomeTopicFragment {

    @Override
    void addHeaderEntries(LayoutInflater inflater, ViewGroup entries) {
        View post = inflater.inflate(R.layout.item_topic_entry, entries, false);
        post.setOnClickListener(new TopicPostClickListener(this));
        entries.addView(post);
    }
}

package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.LayoutInflater;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.TopicPost;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;

/**
 * The posts of a book's community: title, author and comment count.
 */
public final class TopicPostAdapter extends BaseListAdapter {

    public TopicPostAdapter(LayoutInflater inflater) {
        super(inflater, R.layout.list_item_topic_post);
    }

    @Override
    protected void bindData(int position, Object item) {
        TopicPost post = (TopicPost) item;
        setText(0, post.getTitle());
        setText(1, post.getAuthor() == null ? "" : post.getAuthor().getNickname());
        setText(2, String.valueOf(post.getCommentCount()));
    }

    @Override
    protected int[] getViewIds() {
        return new int[] {R.id.topic_post_title, R.id.topic_post_author, R.id.topic_post_comments};
    }
}

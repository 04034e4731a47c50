package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.PostComment;
import com.sollalix.zhuishushenqi.huawei.widget.CommentItemView;

import java.util.List;

/**
 * The comments of a post, answer or review, newest first; a tap on the author opens the author's
 * page.
 */
public final class CommentListAdapter extends GenericListAdapter<PostComment> {
    private final LayoutInflater inflater;

    public CommentListAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setComments(List<PostComment> comments) {
        setItems(comments);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentItemView view = (CommentItemView) (convertView != null ? convertView
                : this.inflater.inflate(R.layout.list_item_post_comment, parent, false));
        PostComment comment = getItem(position);
        view.bind(comment);
        view.findViewById(R.id.comment_author).setOnClickListener(new CommentAuthorClickListener(this, comment));
        return view;
    }
}

package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.LayoutInflater;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.PostComment;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;

import java.util.List;

/**
 * The comments under an answer: author, floor and time, the floor replied to, the text.
 */
public final class CommentListAdapter extends BaseListAdapter {

    public CommentListAdapter(LayoutInflater inflater) {
        super(inflater, R.layout.list_item_answer_comment);
    }

    public void setComments(List<PostComment> comments) {
        setItems(comments);
    }

    @Override
    protected int[] getViewIds() {
        return new int[] {R.id.comment_author, R.id.comment_floor, R.id.comment_reply, R.id.comment_content};
    }

    @Override
    protected void bindData(int position, Object item) {
        PostComment comment = (PostComment) item;
        setText(0, comment.getAuthor() == null ? "" : comment.getAuthor().getNickname());
        setText(1, comment.getFloor() + "楼 " + TimeUtil.formatTime(comment.getCreated()));
        PostComment.PostCommentReply replyTo = comment.getReplyTo();
        setGone(2, replyTo == null);
        if (replyTo != null) {
            setText(2, "回复 " + replyTo.getFloor() + "楼" + (replyTo.getAuthor() == null ? "" : " " + replyTo.getAuthor().getNickname()));
        }
        setText(3, comment.getContent());
    }
}

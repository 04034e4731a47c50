package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.DeleteResult;
import com.sollalix.zhuishushenqi.huawei.model.PostComment;
import com.sollalix.zhuishushenqi.huawei.model.PostCommentList;
import com.sollalix.zhuishushenqi.huawei.model.ReplyeeInfo;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment in a post's list: author, floor, time, the floor it replies to, and the text. A tap
 * opens its menu: the floor it replies to, report, delete (one's own), and reply.
 */
public class CommentItemView extends LinearLayout implements View.OnClickListener {
    /** The screen the comment shows in. */
    CommentHost host;
    boolean isAuthor;
    String postId;
    private PostComment comment;

    public CommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof CommentHost) {
            this.host = (CommentHost) context;
        }
        setOnClickListener(this);
    }

    public void bind(PostComment comment) {
        this.comment = comment;
        this.isAuthor = comment.getAuthor() != null && UserSession.isSelf(comment.getAuthor().get_id());
        ((TextView) findViewById(R.id.comment_author)).setText(comment.getAuthor() == null ? "" : comment.getAuthor().getNickname());
        ((TextView) findViewById(R.id.comment_floor)).setText(getContext().getString(R.string.post_floor, comment.getFloor()));
        ((TextView) findViewById(R.id.comment_time)).setText(TimeUtil.formatTime(comment.getCreated()));
        LinkifyTextView content = (LinkifyTextView) findViewById(R.id.comment_content);
        content.setLinkifyText(comment.getContent(), false, true);
        // a tap off its links opens the comment's menu
        content.setClickable(false);
        content.setLongClickable(false);
        TextView replyTo = (TextView) findViewById(R.id.comment_reply_to);
        replyTo.setVisibility(comment.getReplyTo() == null ? View.GONE : View.VISIBLE);
        if (comment.getReplyTo() != null) {
            replyTo.setText(getContext().getString(R.string.post_reply_to, comment.getReplyTo().getFloor()));
        }
    }

    @Override
    public void onClick(View v) {
        List<String> items = new ArrayList<String>();
        if (this.comment.getReplyTo() != null) {
            items.add(getContext().getString(R.string.post_comment_replied));
        }
        items.add(getContext().getString(R.string.post_report));
        if (this.isAuthor) {
            items.add(getContext().getString(R.string.post_delete));
        }
        String[] options = items.toArray(new String[items.size()]);
        new uk.me.lewisdeane.ldialogs.f(getContext()).a(options, new CommentOptionsClickListener(this, options, this.comment))
                .a(R.string.post_reply, new CommentReplyClickListener(this, this.comment)).b();
    }

    /**
     * The screen of a post's comments: who is signed in, and what it does for a comment.
     */
    public interface CommentHost {
        String getToken();

        String getAccountToken();

        /** Reports the comment. */
        void onCommentAction(String commentId);

        void onMenuClosed();

        /** Lets the user write a reply to the comment. */
        void reply(ReplyeeInfo replyee, String postId);

        void onCommentDeleted();
    }

    /**
     * Shows the comment this one replies to (token, its id).
     */
    class ReplyToTask extends BaseAsyncTask<String, Void, PostCommentList> {
        ReplyToTask(CommentHost host) {
        }

        @Override
        protected PostCommentList doInBackground(String... params) {
            try {
                return ApiClient.getApi().getComment(params[params.length - 1]);
            } catch (java.io.IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(PostCommentList result) {
            if (result != null && result.isOk()) {
                PostComment replied = result.getComment();
                uk.me.lewisdeane.ldialogs.f dialog = new uk.me.lewisdeane.ldialogs.f(getContext());
                dialog.d = getContext().getString(R.string.post_floor, replied.getFloor()) + " " + (replied.getAuthor() == null ? "" : replied.getAuthor().getNickname());
                dialog.e = replied.getContent();
                dialog.a(R.string.vote_ok, null).b();
            }
        }
    }

    /**
     * As ReplyToTask, for a user signed in without a token (the id alone).
     */
    final class ExternalReplyToTask extends ReplyToTask {
        ExternalReplyToTask(CommentHost host) {
            super(host);
        }
    }

    /**
     * Deletes the user's own comment (token, its id; or the id alone).
     */
    final class CommentTask extends BaseAsyncTask<String, Void, DeleteResult> {
        private final CommentHost owner;

        CommentTask(CommentHost host) {
            this.owner = host;
        }

        @Override
        protected DeleteResult doInBackground(String... params) {
            try {
                return ApiClient.getApi().deleteComment(params.length > 1 ? params[0] : null, params[params.length - 1]);
            } catch (java.io.IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(DeleteResult result) {
            if (result != null && result.isOk()) {
                this.owner.onCommentDeleted();
            }
        }
    }
}

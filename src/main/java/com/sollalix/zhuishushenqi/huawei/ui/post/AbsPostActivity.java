package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.CommentListAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.Author;
import com.sollalix.zhuishushenqi.huawei.model.PostComment;
import com.sollalix.zhuishushenqi.huawei.model.PostCommentList;
import com.sollalix.zhuishushenqi.huawei.model.ReplyeeInfo;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.PostHelper;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.CommentItemView;
import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Base of the screens of a post, review or answer with its comments: the list, the bar to write a
 * comment at the bottom (sign-in first), and the comments' menu (report, delete, reply: the bar then
 * writes a reply to that floor). A sent comment is added to the list at once (addLocalComment).
 */
public abstract class AbsPostActivity extends BaseActivity implements CommentItemView.CommentHost {
    private static final int PAGE_SIZE = 20;

    /** The id of the post (or answer) the screen shows. */
    protected String postId;
    protected ScrollLoadListView listView;
    /** The list's own scroll listener, which the screen's listener passes every scroll on to. */
    AbsListView.OnScrollListener scrollListener;
    /** The comment being replied to, null for a comment on the post. */
    protected ReplyeeInfo replyTarget;
    /** What was sent last. */
    String content;
    /** The id of the comment the last sending made, null until it comes. */
    String pendingResult;
    private View postBar;
    private EditText inputView;
    private TextView sendButton;
    private boolean hideInputOnScroll;
    /** The list's footer: the next page loading, or a tap to load it again. */
    View footerView;
    CommentsTask commentTask;
    final List<PostComment> comments = new ArrayList<PostComment>();
    private CommentListAdapter commentListAdapter;

    protected void setContentLayout(int layoutId) {
        setContentView(layoutId);
    }

    /**
     * The bar to write a comment; hideOnScroll: a touch that scrolls the list hides the keyboard.
     */
    protected void initPostBar(boolean hideOnScroll) {
        this.hideInputOnScroll = hideOnScroll;
        this.postBar = findViewById(R.id.post_bar);
        this.inputView = (EditText) findViewById(R.id.post_input);
        this.sendButton = (TextView) findViewById(R.id.post_send);
        this.sendButton.setOnClickListener(new PostSubmitClickListener(this, this.inputView));
    }

    /**
     * The list of comments under the header.
     */
    void initCommentList(View header) {
        this.listView.addHeaderView(header, null, false);
        this.footerView = LayoutInflater.from(this).inflate(R.layout.loading_item, this.listView, false);
        this.footerView.setVisibility(View.GONE);
        this.listView.addFooterView(this.footerView, null, false);
        this.commentListAdapter = new CommentListAdapter(getLayoutInflater());
        this.listView.setAdapter(this.commentListAdapter);
    }

    /**
     * Loads the first page of comments again (reload) or the next one.
     */
    void loadComments(boolean reload) {
        this.footerView.setVisibility(View.VISIBLE);
        this.footerView.findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
        ((TextView) this.footerView.findViewById(R.id.tv_loading)).setText(R.string.loading);
        this.commentTask = new CommentsTask(reload);
        this.commentTask.start(this.postId, String.valueOf(reload ? 0 : this.comments.size()));
    }

    /**
     * What pages the comments when the list reaches their end.
     */
    ScrollLoadListView.OnLastItemListener createNextPageListener() {
        return null;
    }

    /**
     * What loads the comments again after a failure, with the footer's text.
     */
    View.OnClickListener createRetryListener(TextView loadingText) {
        return null;
    }

    protected void setupListView() {
        this.scrollListener = this.listView;
        this.listView.setOnScrollListener(new PostScrollListener(this));
    }

    /**
     * The list was touched to scroll: the keyboard goes away.
     */
    void onTouchScroll() {
        if (this.hideInputOnScroll) {
            UserSession.hideKeyboard(this, this.inputView);
        }
    }

    /**
     * Whether what was typed can be sent.
     */
    boolean checkInput() {
        if (this.inputView.getText().toString().trim().isEmpty()) {
            ActivityStack.showToast(this, getString(R.string.post_comment_empty));
            return false;
        }
        return true;
    }

    public String getInputContent() {
        return this.content;
    }

    /**
     * Sends the comment (a reply when replyTarget is set) for the signed-in account.
     */
    public void submit(Account account, String text) {
        new SendCommentTask().start(account.getToken(), getCommentTarget(), text,
                this.replyTarget == null ? null : this.replyTarget.getCommentId());
    }

    /**
     * Sends a reply to the comment, once signed in.
     */
    void sendReply(ReplyeeInfo replyee, String text) {
        Account account = UserSession.getLoginAccount(this);
        if (account != null && checkInput()) {
            this.replyTarget = replyee;
            this.content = text;
            submit(account, text);
        }
    }

    /**
     * The id comments are written on: the answer's when the screen shows one, else the post's.
     */
    private String getCommentTarget() {
        return getAnswerId() != null ? getAnswerId() : this.postId;
    }

    public String getAnswerId() {
        return null;
    }

    protected abstract void loadData();

    /**
     * The comment written has come back from the server with its id: it shows at the top, one
     * floor above the newest.
     */
    protected void addLocalComment(String id) {
        User user = UserSession.getAccount().getUser();
        Author author = new Author();
        author.set_id(user.getId());
        author.setNickname(user.getNickname());
        author.setAvatar(user.getAvatar());
        author.setLv(user.getLv());
        PostComment comment = new PostComment();
        comment.set_id(id);
        comment.setAuthor(author);
        comment.setContent(getInputContent());
        comment.setCreated(new Date());
        comment.setFloor(this.comments.isEmpty() ? 1 : this.comments.get(0).getFloor() + 1);
        if (this.replyTarget != null) {
            PostComment.PostCommentReply replied = new PostComment.PostCommentReply();
            replied.set_id(this.replyTarget.getCommentId());
            replied.setFloor(this.replyTarget.getFloor());
            replied.setAuthor(this.replyTarget.getAuthor());
            comment.setReplyTo(replied);
        }
        this.comments.add(0, comment);
        this.commentListAdapter.setComments(this.comments);
    }

    public void onActionClicked(int action) {
    }

    public void onItemSelected(int position) {
    }

    public void postReply(String commentId) {
    }

    public void showBottomBar() {
        this.postBar.setVisibility(View.VISIBLE);
    }

    public void hideBottomBar() {
        this.postBar.setVisibility(View.GONE);
    }

    public void hideBottomBarNow() {
        hideBottomBar();
    }

    public String getPageName() {
        return "";
    }

    // ---- the comments' menu (CommentItemView.CommentHost) ----

    @Override
    public String getToken() {
        return UserSession.getToken();
    }

    @Override
    public String getAccountToken() {
        Account account = UserSession.getAccount();
        return account == null || account.getToken() == null ? "" : account.getToken();
    }

    /**
     * Reports the comment, for a reason the user picks.
     */
    @Override
    public void onCommentAction(String commentId) {
        new PostHelper(this).showReportList(commentId);
    }

    @Override
    public void onMenuClosed() {
    }

    /**
     * The bar writes the next comment as a reply to the comment.
     */
    @Override
    public void reply(ReplyeeInfo replyee, String postId) {
        this.replyTarget = replyee;
        this.inputView.setHint(getString(R.string.post_reply_hint, replyee.getFloor()));
        this.sendButton.setOnClickListener(new ReplySendClickListener(this, replyee, this.inputView));
        this.inputView.requestFocus();
    }

    @Override
    public void onCommentDeleted() {
        loadData();
    }

    final class SendCommentTask extends ProgressTask<String, PostCommentList> {
        SendCommentTask() {
            super(AbsPostActivity.this, R.string.post_comment_sending);
        }

        @Override
        public PostCommentList doTask(String... params) {
            try {
                return ApiClient.getApi().addComment(params[0], params[1], params[2], params[3]);
            } catch (java.io.IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onTaskResult(PostCommentList result) {
            if (result != null && result.isOk()) {
                AbsPostActivity.this.pendingResult = result.getComment().get_id();
                addLocalComment(AbsPostActivity.this.pendingResult);
                AbsPostActivity.this.inputView.setText("");
                AbsPostActivity.this.inputView.setHint(R.string.post_comment_hint);
                AbsPostActivity.this.replyTarget = null;
                AbsPostActivity.this.sendButton.setOnClickListener(new PostSubmitClickListener(AbsPostActivity.this, AbsPostActivity.this.inputView));
                UserSession.hideKeyboard(AbsPostActivity.this, AbsPostActivity.this.inputView);
                ActivityStack.showToast(AbsPostActivity.this, getString(R.string.post_comment_sent));
            } else if (result != null && "TOKEN_INVALID".equals(result.getCode())) {
                UserSession.handleTokenInvalid(AbsPostActivity.this);
            } else {
                ActivityStack.showToast(AbsPostActivity.this, getString(R.string.post_comment_failed));
            }
        }
    }

    final class CommentsTask extends BaseAsyncTask<String, Void, PostCommentList> {
        private final boolean reload;

        CommentsTask(boolean reload) {
            this.reload = reload;
        }

        @Override
        protected PostCommentList doInBackground(String... params) {
            try {
                return ApiClient.getApi().getComments(params[0], Integer.parseInt(params[1]), PAGE_SIZE);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(PostCommentList result) {
            TextView loadingText = (TextView) footerView.findViewById(R.id.tv_loading);
            if (result == null || !result.isOk()) {
                listView.setOnLastItemListener(null);
                footerView.findViewById(R.id.pb_loading).setVisibility(View.GONE);
                loadingText.setText(R.string.post_comment_load_retry);
                footerView.setOnClickListener(createRetryListener(loadingText));
                return;
            }
            if (this.reload) {
                comments.clear();
            }
            comments.addAll(Arrays.asList(result.getComments()));
            commentListAdapter.setComments(comments);
            footerView.setOnClickListener(null);
            if (result.getComments().length < PAGE_SIZE) {
                footerView.setVisibility(View.GONE);
                listView.setOnLastItemListener(null);
            } else {
                listView.setOnLastItemListener(createNextPageListener());
            }
        }
    }
}

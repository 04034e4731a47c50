package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.app.Dialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.PostCommentList;
import com.sollalix.zhuishushenqi.huawei.model.ReplyeeInfo;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.PostHelper;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.CommentItemView;
import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

/**
 * Base of the screens of a post or answer with its comments: the list, the bar to write a comment
 * at the bottom (sign-in first), replies to a comment, and the comments' menu (report, delete).
 */
public abstract class AbsPostActivity extends BaseActivity implements CommentItemView.CommentHost {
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
    private boolean hideInputOnScroll;
    private Dialog replyDialog;

    protected void setContentLayout(int layoutId) {
        setContentView(layoutId);
    }

    /**
     * The bar to write a comment; hideOnScroll: a touch that scrolls the list hides the keyboard.
     */
    protected void initPostBar(boolean hideOnScroll) {
        this.hideInputOnScroll = hideOnScroll;
        this.postBar = findViewById(R.id.post_bar);
        this.inputView = (EditText) findViewById(R.id.post_bar_input);
        findViewById(R.id.post_bar_send).setOnClickListener(new PostSubmitClickListener(this, this.inputView));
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
        if (account == null) {
            return;
        }
        if (text.trim().isEmpty()) {
            ActivityStack.showToast(this, getString(R.string.post_comment_empty));
            return;
        }
        this.replyDialog.dismiss();
        this.replyTarget = replyee;
        this.content = text;
        submit(account, text);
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
     * The comment written has come back from the server with its id: it shows at the top.
     */
    protected abstract void addLocalComment(String id);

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
     * A dialog to write the reply to the comment.
     */
    @Override
    public void reply(ReplyeeInfo replyee, String postId) {
        View view = getLayoutInflater().inflate(R.layout.dialog_post_reply, null);
        EditText input = (EditText) view.findViewById(R.id.reply_input);
        input.setHint(getString(R.string.post_reply_hint, replyee.getFloor()));
        view.findViewById(R.id.reply_send).setOnClickListener(new ReplySendClickListener(this, replyee, input));
        this.replyDialog = new uk.me.lewisdeane.ldialogs.f(this).a(view).b();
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
                AbsPostActivity.this.replyTarget = null;
                ActivityStack.showToast(AbsPostActivity.this, getString(R.string.post_comment_sent));
            } else if (result != null && "TOKEN_INVALID".equals(result.getCode())) {
                UserSession.handleTokenInvalid(AbsPostActivity.this);
            } else {
                ActivityStack.showToast(AbsPostActivity.this, getString(R.string.post_comment_failed));
            }
        }
    }
}

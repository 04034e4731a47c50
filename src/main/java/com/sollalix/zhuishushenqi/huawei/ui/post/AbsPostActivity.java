package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.PostComment;
import com.sollalix.zhuishushenqi.huawei.model.ReplyeeInfo;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

/**
 * Base of the screens that show one answer (postId) with its comments, floor by floor, and a bar
 * at the bottom to write one: a plain comment, or, after a comment of the list is tapped, a reply
 * to it. A sent comment is added to the list at once (addLocalComment).
 */
public abstract class AbsPostActivity extends BaseActivity {
    protected String postId;
    protected ScrollLoadListView listView;
    /** The comment the next one replies to; null for a plain comment. */
    protected ReplyeeInfo replyTarget;
    /** The text being sent. */
    String content;
    /** The comment the server made of the last text sent. */
    PostComment pendingResult;
    /** The list's own scroll listener (its last-item check), which PostScrollListener calls on. */
    AbsListView.OnScrollListener scrollListener;
    private View postBar;
    private EditText input;
    private TextView sendButton;

    protected abstract void loadData();

    public abstract void onActionClicked(int action);

    /** The answer commented on. */
    public abstract String getAnswerId();

    /** Shows the comment just sent (the input and replyTarget still hold it) under the id the server gave. */
    protected abstract void addLocalComment(String id);

    public abstract void onItemSelected(int position);

    public abstract void postReply(String commentId);

    public abstract String getPageName();

    protected void setContentLayout(int layoutId) {
        setContentView(layoutId);
    }

    /**
     * The bar to write a comment; enabled: whether the input takes text.
     */
    protected void initPostBar(boolean enabled) {
        this.postBar = findViewById(R.id.post_bar);
        this.input = (EditText) findViewById(R.id.post_input);
        this.sendButton = (TextView) findViewById(R.id.post_send);
        this.input.setEnabled(enabled);
        this.sendButton.setOnClickListener(new PostSubmitClickListener(this, this.input));
    }

    /**
     * A tapped comment becomes the one the next comment replies to.
     */
    protected void setupListView() {
        this.scrollListener = this.listView;
        this.listView.setOnScrollListener(new PostScrollListener(this));
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof ReplyeeInfo) {
                    replyTo((ReplyeeInfo) item);
                }
                onItemSelected(position);
            }
        });
    }

    private void replyTo(ReplyeeInfo replyee) {
        this.replyTarget = replyee;
        this.input.setHint(getString(R.string.post_reply_hint, replyee.getFloor()));
        this.sendButton.setOnClickListener(new ReplySendClickListener(this, replyee, this.input));
        this.input.requestFocus();
    }

    protected String getInputContent() {
        return this.input.getText().toString().trim();
    }

    /** Whether there is something to send; says so when not. */
    boolean checkInput() {
        if (TextUtils.isEmpty(getInputContent())) {
            ActivityStack.showToast(this, getString(R.string.post_input_empty));
            return false;
        }
        return true;
    }

    /** Sends the text as a comment, a reply when a comment was picked. */
    void submit(Account account, String text) {
        String replyTo = this.replyTarget == null ? null : this.replyTarget.getCommentId();
        new SendCommentTask().start(getAnswerId(), account.getToken(), text.trim(), replyTo);
    }

    /** Sends the text as a reply to the comment. */
    void sendReply(ReplyeeInfo replyee, String text) {
        Account account = UserSession.getLoginAccount(this);
        if (account != null && checkInput()) {
            this.replyTarget = replyee;
            this.content = text;
            submit(account, text);
        }
    }

    void hideInputMethod() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.input.getWindowToken(), 0);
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

    final class SendCommentTask extends BaseAsyncTask<String, Void, PostComment> {
        @Override
        protected PostComment doInBackground(String... params) {
            try {
                return ApiClient.getApi().postAnswerComment(params[0], params[1], params[2], params[3]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(PostComment comment) {
            if (comment == null || comment.get_id() == null) {
                ActivityStack.showToast(AbsPostActivity.this, getString(R.string.post_send_failed));
                return;
            }
            AbsPostActivity.this.pendingResult = comment;
            addLocalComment(comment.get_id());
            AbsPostActivity.this.input.setText("");
            AbsPostActivity.this.input.setHint(R.string.post_input_hint);
            AbsPostActivity.this.replyTarget = null;
            AbsPostActivity.this.sendButton.setOnClickListener(new PostSubmitClickListener(AbsPostActivity.this, AbsPostActivity.this.input));
            hideInputMethod();
        }
    }
}

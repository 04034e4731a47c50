package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.ImageUploadResult;
import com.sollalix.zhuishushenqi.huawei.model.PostPublish;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.KeyboardWatcher;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Writing a post in a forum block (extras post_block, post_block_title): title and text, photos
 * put into the text (the tools show while the text is edited), and options that make it a vote
 * post; publishing needs a signed-in account.
 */
public class AddVoteActivity extends BaseActivity {
    static final int PICK_IMAGE = 888;

    EditText titleEdit;
    EditText contentEdit;
    /** The tools under the text: a photo, hide the keyboard. */
    View editLayout;
    InputMethodManager inputMethodManager;
    /** The inputs of the vote's options; with none the post is no vote. */
    final List<EditText> voteData = new ArrayList<EditText>();
    private ViewGroup optionsLayout;

    public static Intent createIntent(Context context, String block, String blockTitle) {
        Intent intent = new Intent(context, AddVoteActivity.class);
        intent.putExtra("post_block", block);
        intent.putExtra("post_block_title", blockTitle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vote);
        setupTitleBar(R.string.add_post_title, getString(R.string.publish), new AddVoteCallback(this));
        this.titleEdit = (EditText) findViewById(R.id.add_post_title);
        this.contentEdit = (EditText) findViewById(R.id.add_post_content);
        this.editLayout = findViewById(R.id.add_post_edit_layout);
        this.optionsLayout = (ViewGroup) findViewById(R.id.add_vote_options);
        this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        this.titleEdit.setOnFocusChangeListener(new TitleFocusChangeListener(this));
        this.contentEdit.setOnFocusChangeListener(new ContentFocusChangeListener(this));
        findViewById(R.id.add_post_pick_image).setOnClickListener(new PickImageClickListener(this));
        findViewById(R.id.add_post_hide_keyboard).setOnClickListener(new HideKeyboardClickListener(this));
        View addOption = findViewById(R.id.add_vote_add_option);
        addOption.setVisibility(offersVote() ? View.VISIBLE : View.GONE);
        addOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText option = (EditText) getLayoutInflater().inflate(R.layout.item_vote_option, optionsLayout, false);
                optionsLayout.addView(option);
                voteData.add(option);
            }
        });
        new KeyboardWatcher(this.contentEdit).setListener(new ContentFocusCallback(this));
    }

    /**
     * Whether the post may be a vote (the book's posts are not).
     */
    boolean offersVote() {
        return true;
    }

    /**
     * Publishes the post with the options written (signed-in first).
     */
    void publish(List<EditText> options) {
        Account account = UserSession.requireAccount(this);
        if (account == null) {
            return;
        }
        String title = this.titleEdit.getText().toString().trim();
        String content = this.contentEdit.getText().toString().trim();
        StringBuilder votes = new StringBuilder();
        int count = 0;
        for (EditText option : options) {
            String text = option.getText().toString().trim();
            if (!text.isEmpty()) {
                votes.append(count++ == 0 ? "" : "\n").append(text);
            }
        }
        if (title.isEmpty() || content.isEmpty()) {
            ActivityStack.showToast(this, getString(R.string.add_post_empty));
        } else if (count == 1) {
            ActivityStack.showToast(this, getString(R.string.add_vote_two_options));
        } else {
            new PublishTask().start(account.getToken(), title, content, count == 0 ? null : votes.toString());
        }
    }

    /**
     * The post is written in the block of the intent; AddBookPostActivity writes in a book's.
     */
    PostPublish send(String token, String title, String content, String votes) throws IOException {
        return ApiClient.getApi().publishPost(token, title, content, getIntent().getStringExtra("post_block"), null, votes);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int read = in.read(buffer); read > 0; read = in.read(buffer)) {
                    bytes.write(buffer, 0, read);
                }
                new UploadTask().start(UserSession.getToken(), Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            } catch (IOException e) {
                ActivityStack.showToast(this, getString(R.string.add_post_image_failed));
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (this.titleEdit.getText().length() == 0 && this.contentEdit.getText().length() == 0) {
            super.onBackPressed();
            return;
        }
        uk.me.lewisdeane.ldialogs.f builder = new uk.me.lewisdeane.ldialogs.f(this);
        builder.e = getString(R.string.add_post_leave);
        builder.b(getString(R.string.add_post_stay), new AddVoteCancelListener(this));
        builder.a(getString(R.string.add_post_leave_confirm), new AddVoteExitListener(this));
        builder.b();
    }

    /**
     * Sends the photo picked; its place in the text is marked where the cursor stands.
     */
    final class UploadTask extends ProgressTask<String, ImageUploadResult> {
        UploadTask() {
            super(AddVoteActivity.this, R.string.add_post_image_sending);
        }

        @Override
        public ImageUploadResult doTask(String... params) {
            try {
                return ApiClient.getApi().uploadImage(params[0], params[1]);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onTaskResult(ImageUploadResult result) {
            if (result == null || !result.isOk()) {
                ActivityStack.showToast(AddVoteActivity.this, getString(R.string.add_post_image_failed));
                return;
            }
            try {
                String image = "{{type:image,url:" + URLEncoder.encode(result.getUrl(), "utf-8") + "}}";
                contentEdit.getText().insert(Math.max(contentEdit.getSelectionStart(), 0), image);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    final class PublishTask extends ProgressTask<String, PostPublish> {
        PublishTask() {
            super(AddVoteActivity.this, R.string.post_publish_loading);
        }

        @Override
        public PostPublish doTask(String... params) {
            try {
                return send(params[0], params[1], params[2], params[3]);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onTaskResult(PostPublish result) {
            if (published(AddVoteActivity.this, result)) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Tells how publishing ended: published, an ended session (signed out), the server's refusal.
     */
    static boolean published(Activity activity, PostPublish result) {
        if (result != null && result.isOk()) {
            ActivityStack.showToast(activity, activity.getString(R.string.add_post_done));
            return true;
        }
        if (result != null && "TOKEN_INVALID".equals(result.getCode())) {
            UserSession.handleTokenInvalid(activity);
        } else {
            ActivityStack.showToast(activity, result != null && result.getMsg() != null ? result.getMsg() : activity.getString(R.string.post_action_failed));
        }
        return false;
    }
}

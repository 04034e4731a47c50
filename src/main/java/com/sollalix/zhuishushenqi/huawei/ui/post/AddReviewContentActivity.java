package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.BookChangedEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.model.PostPublish;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;

/**
 * Writing a review, last step: its title and text, published with the book and rating of the
 * steps before (extras book_id, rating) once signed in; the book's reviews show it then.
 */
public class AddReviewContentActivity extends BaseActivity {
    EditText titleInput;
    EditText contentInput;
    int rating;
    /** The review this one rewrites (extra review_id), none for a new review. */
    String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_review_content);
        setupTitleBar(R.string.add_review_title, getString(R.string.publish), new AddReviewContentCallback(this));
        this.titleInput = (EditText) findViewById(R.id.add_review_title_input);
        this.contentInput = (EditText) findViewById(R.id.add_review_content_input);
        this.rating = getIntent().getIntExtra("rating", 0);
        this.targetId = getIntent().getStringExtra("review_id");
    }

    boolean checkInput() {
        if (this.titleInput.getText().toString().trim().isEmpty() || this.contentInput.getText().toString().trim().isEmpty()) {
            ActivityStack.showToast(this, getString(R.string.add_post_empty));
            return false;
        }
        return UserSession.requireAccount(this) != null;
    }

    /**
     * The rules of the community, then publishing.
     */
    void showPublishDialog() {
        uk.me.lewisdeane.ldialogs.f builder = new uk.me.lewisdeane.ldialogs.f(this);
        builder.d = getString(R.string.publish);
        builder.e = getString(R.string.waring_dialog_topic);
        builder.a(R.string.vote_ok, null);
        builder.b(R.string.cancel, null);
        Dialog dialog = builder.b();
        ((Button) dialog.findViewById(android.R.id.button1)).setOnClickListener(new PublishClickListener(this, dialog, getIntent().getStringExtra("book_id")));
    }

    /**
     * Publishes (book, review rewritten, title, text, rating).
     */
    final class PublishReviewTask extends ProgressTask<String, PostPublish> {
        PublishReviewTask(Activity activity, int messageId) {
            super(activity, messageId);
        }

        @Override
        public PostPublish doTask(String... params) {
            try {
                return ApiClient.getApi().publishReview(UserSession.getToken(), params[0], params[1], params[2], params[3], params[4]);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onTaskResult(PostPublish result) {
            if (AddVoteActivity.published(AddReviewContentActivity.this, result)) {
                EventBus.getInstance().post(new BookChangedEvent());
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}

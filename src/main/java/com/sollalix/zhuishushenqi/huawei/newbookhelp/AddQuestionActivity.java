package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.ResumeEvent;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.PostQuestionResult;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

/**
 * Asks a book-help question: a title, what is looked for and tags (separated by spaces or
 * commas). Without a signed-in user the sign-in screen opens instead. Once asked, the question
 * shows first in book help's "all" tab (ResumeEvent).
 */
public class AddQuestionActivity extends BaseActivity {
    private EditText titleInput;
    private EditText descInput;
    private EditText tagsInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_question);
        initTitleWithAction(getString(R.string.book_help_ask), getString(R.string.add_question_publish), new ActionCallback() {
            @Override
            public void onAction() {
                publish();
            }
        });
        this.titleInput = (EditText) findViewById(R.id.add_question_title);
        this.descInput = (EditText) findViewById(R.id.add_question_desc);
        this.tagsInput = (EditText) findViewById(R.id.add_question_tags);
    }

    void publish() {
        String title = this.titleInput.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ActivityStack.showToast(this, getString(R.string.add_question_title_empty));
            return;
        }
        Account account = UserSession.requireAccount(this);
        if (account != null) {
            String tags = TextUtils.join(",", this.tagsInput.getText().toString().trim().split("[\\s,，]+"));
            new PostQuestionTask().start(account.getToken(), title, this.descInput.getText().toString().trim(), tags);
        }
    }

    final class PostQuestionTask extends ProgressTask<String, PostQuestionResult> {

        PostQuestionTask() {
            super(AddQuestionActivity.this, R.string.add_question_posting);
        }

        @Override
        public PostQuestionResult loadInBackground(String... params) {
            try {
                return ApiClient.getApi().addQuestion(params[0], params[1], params[2], params[3]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onResult(PostQuestionResult result) {
            if (result == null || !result.isOk()) {
                ActivityStack.showToast(AddQuestionActivity.this, getString(R.string.add_question_failed));
                return;
            }
            ActivityStack.showToast(AddQuestionActivity.this, getString(R.string.add_question_done));
            EventBus.getInstance().post(new ResumeEvent());
            finish();
        }
    }
}

package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.PostPublish;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;

/**
 * Writing a post about a game (extra post_game_id): the text, published in the game's community
 * once signed in.
 */
public class AddGamePostActivity extends BaseActivity {
    EditText contentEdit;

    public static Intent createIntent(Context context, String gameId) {
        return new Intent(context, AddGamePostActivity.class).putExtra("post_game_id", gameId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_game_post);
        setupTitleBar(R.string.add_post_title, getString(R.string.publish), new AddGamePostBackListener(this));
        this.contentEdit = (EditText) findViewById(R.id.add_post_content);
    }

    /**
     * Whether there is a text to publish; a toast says what is missing.
     */
    static boolean validateInput(AddGamePostActivity activity) {
        if (activity.contentEdit.getText().toString().trim().isEmpty()) {
            ActivityStack.showToast(activity, activity.getString(R.string.add_post_empty));
            return false;
        }
        return true;
    }

    /**
     * The rules of the community, then publishing (signed-in first).
     */
    static void showPublishDialog(AddGamePostActivity activity) {
        Account account = UserSession.requireAccount(activity);
        if (account == null) {
            return;
        }
        uk.me.lewisdeane.ldialogs.f builder = new uk.me.lewisdeane.ldialogs.f(activity);
        builder.d = activity.getString(R.string.publish);
        builder.e = activity.getString(R.string.waring_dialog_topic);
        builder.a(R.string.vote_ok, null);
        builder.b(R.string.cancel, new AddGamePostDismissListener(activity));
        Dialog dialog = builder.b();
        ((Button) dialog.findViewById(android.R.id.button1)).setOnClickListener(new AddGamePostPublishClickListener(activity, dialog, account.getToken()));
    }

    @Override
    public void onBackPressed() {
        if (this.contentEdit.getText().length() == 0) {
            super.onBackPressed();
            return;
        }
        uk.me.lewisdeane.ldialogs.f builder = new uk.me.lewisdeane.ldialogs.f(this);
        builder.e = getString(R.string.add_post_leave);
        builder.b(getString(R.string.add_post_stay), new AddGamePostInitDismissListener(this));
        builder.a(getString(R.string.add_post_leave_confirm), new AddGamePostFinishDismissListener(this));
        builder.b();
    }

    /**
     * Publishes (token, game, text).
     */
    final class PublishTask extends ProgressTask<String, PostPublish> {
        PublishTask(Activity activity, int messageId) {
            super(activity, messageId);
        }

        @Override
        public PostPublish doTask(String... params) {
            try {
                return ApiClient.getApi().publishPost(params[0], null, params[2], "game", params[1], null);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onTaskResult(PostPublish result) {
            if (AddVoteActivity.published(AddGamePostActivity.this, result)) {
                finish();
            }
        }
    }
}

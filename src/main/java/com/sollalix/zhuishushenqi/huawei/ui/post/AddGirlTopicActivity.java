/*
 * Defines a screen for composing and publishing a topic in the "girl" section. onCreate binds the
 * title and body fields. validateInput and showPublishDialog read those fields or the current
 * account, and the dialog's publish button gets the account token. PublishTask sends three strings
 * to ApiClient.publishPost off the main thread and turns the result into a toast, plus navigation
 * to GirlTopicListActivity on success. Pressing back asks for confirmation unless the fields are
 * blank.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.PostPublish;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

public class AddGirlTopicActivity extends BaseActivity {
    /**
     * Assigned in onCreate, so validateInput and onBackPressed must not run before it.
     */
    EditText titleEditText;
    EditText descEditText;

    // Checks the trimmed title and body; shows a toast and returns false when invalid.
    static boolean validateInput(AddGirlTopicActivity activity) {
        boolean valid = false;
        // Both texts are trimmed, so a title of "  abc  " counts as three characters and fails the
        // length check below.
        String title = activity.titleEditText.getText().toString().trim();
        String desc = activity.descEditText.getText().toString().trim();
        // The checks run in order and stop at the first failure, so only one toast appears. The
        // body has no minimum length.
        if (com.arcsoft.hpay100.b.c.g(title)) {
            ActivityStack.showToast(activity, "请输入标题");
        } else if (title.length() < 4) {
            ActivityStack.showToast(activity, "标题文字太少了哦");
        } else if (com.arcsoft.hpay100.b.c.g(desc)) {
            ActivityStack.showToast(activity, "请输入正文");
        } else {
            valid = true;
        }
        return valid;
    }

    // Asks the user to log in, or shows the publish warning dialog for a logged-in account.
    static void showPublishDialog(AddGirlTopicActivity activity) {
        // With no account, the login screen opens and no dialog is built.
        Account account = UserSession.getAccount();
        if (account == null) {
            ActivityStack.showToast(activity, "请登录后再发布");
            activity.startActivity(AuthLoginActivity.createIntent(activity));
        } else {
            // The token is read once here and handed to the publish listener, so that listener
            // uses the account that was current when the dialog opened.
            String token = account.getToken();
            uk.me.lewisdeane.ldialogs.f builder = new uk.me.lewisdeane.ldialogs.f(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_waring_text, null);
            ((TextView) view.findViewById(R.id.waring_content)).setText(R.string.warning_dialog_girl_topic);
            builder.d = "发布";
            // The positive button is added without a listener here; its click handling is attached
            // after the dialog is built.
            builder.a(R.string.vote_ok, null);
            builder.b(R.string.cancel, new AddGirlTopicDismissListener(activity));
            Dialog dialog = builder.a(view).b();
            // The positive button gets its own listener so the dialog is not dismissed automatically.
            ((Button) dialog.findViewById(android.R.id.button1)).setOnClickListener(new AddGirlTopicPublishClickListener(activity, dialog, token));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_girl_topic_content);
        // The title bar's button and its click listener are set up here, along with the heading.
        setupTitleBar(R.string.add_girl_topic_title, getString(R.string.publish), new AddGirlTopicBackListener(this));
        titleEditText = (EditText) this.findViewById(R.id.add_girl_topic_content_title);
        descEditText = (EditText) this.findViewById(R.id.add_girl_topic_content_desc);
    }

    @Override
    public void onBackPressed() {
        // Unlike validateInput, this uses the untrimmed text.
        String title = titleEditText.getText().toString();
        String desc = descEditText.getText().toString();
        // The confirmation dialog is skipped only when both title and body pass the same check
        // used in validateInput.
        boolean needConfirm = !(com.arcsoft.hpay100.b.c.g(title) && com.arcsoft.hpay100.b.c.g(desc));
        if (needConfirm) {
            uk.me.lewisdeane.ldialogs.f builder = new uk.me.lewisdeane.ldialogs.f(this);
            builder.d = "提示";
            builder.e = "离开将丢失已输入的内容，确定离开？";
            // Each choice gets its own listener. The default back behaviour runs only in the else
            // branch.
            builder.b("留在此页", new AddGirlTopicNoopDismissListener(this));
            builder.a("离开", new AddGirlTopicFinishDismissListener(this));
            builder.a().show();
        } else {
            super.onBackPressed();
        }
    }

    final class PublishTask extends ProgressTask {
        /**
         * Always the enclosing activity, whatever activity is passed to the constructor. It is
         * used for toasts and for starting the list screen.
         */
        private AddGirlTopicActivity owner;

        public PublishTask(Activity activity, int resId) {
            super(activity, R.string.post_publish_loading);
            this.owner = AddGirlTopicActivity.this;
        }

        @Override
        public final Object doInBackground(Object[] args) {
            // The task must be executed with strings, and requestPublish reads the first three.
            String[] params = (String[]) args;
            return this.requestPublish(params);
        }

        @Override
        public final void onPostExecute(Object object) {
            // The superclass handling runs before any toast or navigation.
            super.onPostExecute(object);
            PostPublish postPublish = (PostPublish) object;
            if (postPublish != null) {
                if (postPublish.isOk()) {
                    ActivityStack.showToast(owner, "发布成功");
                    Intent intent = new Intent(owner, GirlTopicListActivity.class);
                    owner.startActivity(intent);
                } else if ("TOKEN_INVALID".equals(postPublish.getCode())) {
                    ActivityStack.showToast(owner, "身份认证失败，请重新登录后再发布");
                } else if ("LV_NOT_ENOUGH".equals(postPublish.getCode())) {
                    ActivityStack.showToast(owner, "很抱歉，您的等级不够");
                } else if ("FORBIDDEN".equals(postPublish.getCode())) {
                    String msg = postPublish.getMsg();
                    // A FORBIDDEN result shows the server's message when present, otherwise a
                    // bundled string.
                    if (msg != null) {
                        ActivityStack.showToast(owner, msg);
                    } else {
                        ActivityStack.showToastRes(owner, R.string.forbidden_tips);
                    }
                } else {
                    ActivityStack.showToast(owner, "发布失败，请重试");
                }
            } else {
                // A null result comes from requestPublish catching an exception, so every thrown
                // failure ends up with this toast.
                ActivityStack.showToast(owner, "发布异常，请检查网络或者稍后再试");
            }
        }

        private PostPublish requestPublish(String... strings) {
            try {
                // With fewer than three strings, the index error is also caught below and yields
                // null.
                return ApiClient.getInstance().publishPost(strings[0], strings[1], strings[2], "girl");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}

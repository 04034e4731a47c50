package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.UGCNewCollection;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

/**
 * The first step of making a book list: its title and description. Next (for a signed-in user)
 * goes on to its books; leaving with something written offers to keep it as a draft.
 */
public class UGCGuideAddCollectionActivity extends BaseActivity implements View.OnClickListener {
    private EditText titleEdit;
    private EditText descEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ugc_add_collection);
        initTitle(getString(R.string.ugc_create_title));
        this.titleEdit = (EditText) findViewById(R.id.ugc_collection_title);
        this.descEdit = (EditText) findViewById(R.id.ugc_collection_desc);
        findViewById(R.id.ugc_collection_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (UserSession.getAccount() == null) {
            startActivity(AuthLoginActivity.createIntent(this));
        } else {
            new UGCGuideAddCollectionLoginCallback(this).onAction();
        }
    }

    private UGCNewCollection newCollection() {
        return new UGCNewCollection(this.titleEdit.getText().toString().trim(), this.descEdit.getText().toString().trim());
    }

    /**
     * With a title and a description, the books' step gets the new list.
     */
    static void goNext(UGCGuideAddCollectionActivity activity) {
        UGCNewCollection collection = activity.newCollection();
        if (collection.getTitle().isEmpty() || collection.getDesc().isEmpty()) {
            ActivityStack.showToast(activity, activity.getString(R.string.ugc_create_input));
            return;
        }
        UGCGuideEditBooksActivity.collection = collection;
        activity.startActivity(new Intent(activity, UGCGuideEditBooksActivity.class));
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        if (this.titleEdit.length() == 0 && this.descEdit.length() == 0) {
            super.onBackPressed();
            return;
        }
        new AlertDialog.Builder(this).setMessage(R.string.ugc_save_draft_message)
                .setPositiveButton(R.string.ugc_save, new UGCGuideAddCollectionSaveListener(this))
                .setNegativeButton(R.string.ugc_discard, new UGCGuideAddCollectionCancelListener(this)).show();
    }

    /**
     * Keeps what was written as a draft, then says so and leaves.
     */
    final class SaveDraftTask extends BaseAsyncTask<Void, Void, Void> {
        private final UGCNewCollection draft = newCollection();

        @Override
        protected Void doInBackground(Void... params) {
            this.draft.saveDraft();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            new AlertDialog.Builder(UGCGuideAddCollectionActivity.this).setMessage(R.string.ugc_draft_saved).setCancelable(false)
                    .setPositiveButton(R.string.ugc_ok, new UGCGuideAddCollectionFinishListener(UGCGuideAddCollectionActivity.this)).show();
        }
    }
}

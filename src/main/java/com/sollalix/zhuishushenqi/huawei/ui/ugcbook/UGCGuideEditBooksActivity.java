package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.BookSummary;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.model.UGCNewCollection;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

/**
 * The books of the list being made: added by search, removed here; the list is kept as a draft
 * or published.
 */
public class UGCGuideEditBooksActivity extends BaseActivity implements View.OnClickListener {
    /** A published list holds at least this many books. */
    static final int MIN_PUBLISHED_BOOKS = 8;
    /** The list the guide's screens work on: a new one, or a draft taken up again. */
    static UGCNewCollection collection;
    private final BaseActivity.BaseActivityListener editCallback = new UGCGuideEditBooksCallback(this);
    private BooksAdapter adapter;

    static UGCNewCollection getCollection(UGCGuideEditBooksActivity activity) {
        return collection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ugc_edit_books);
        initTitleWithAction(getString(R.string.ugc_edit_title), getString(R.string.ugc_publish), new UGCGuideEditBooksSaveCallback(this));
        ((TextView) findViewById(R.id.ugc_edit_name)).setText(collection.getTitle());
        ((TextView) findViewById(R.id.ugc_edit_desc)).setText(collection.getDesc());
        this.adapter = new BooksAdapter(getLayoutInflater());
        ((ListView) findViewById(R.id.ugc_edit_books)).setAdapter(this.adapter);
        findViewById(R.id.ugc_edit_add).setOnClickListener(this);
        findViewById(R.id.ugc_edit_save).setOnClickListener(this);
        findViewById(R.id.ugc_edit_publish).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.adapter.setItems(collection.getBooks());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ugc_edit_add) {
            startActivity(new Intent(this, UGCGuideAddBookActivity.class));
        } else if (id == R.id.ugc_edit_save) {
            this.editCallback.onLeftClick();
        } else if (id == R.id.ugc_edit_publish) {
            this.editCallback.onRightClick();
        } else {
            collection.getBooks().remove(((Integer) view.getTag()).intValue());
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Whether the list may be published: it holds enough books.
     */
    static boolean checkInput(UGCGuideEditBooksActivity activity) {
        if (collection.getBooks().size() < MIN_PUBLISHED_BOOKS) {
            ActivityStack.showToast(activity, activity.getString(R.string.ugc_publish_min_books, MIN_PUBLISHED_BOOKS));
            return false;
        }
        return true;
    }

    final class BooksAdapter extends BaseListAdapter {
        BooksAdapter(LayoutInflater inflater) {
            super(inflater, R.layout.list_item_ugc_edit_book);
        }

        @Override
        protected int[] getViewIds() {
            return new int[] {R.id.ugc_edit_book_title, R.id.ugc_edit_book_remove};
        }

        @Override
        protected void bindRow(int position, Object item) {
            setText(0, ((BookSummary) item).getTitle());
            View remove = findView(1, View.class);
            remove.setTag(position);
            remove.setOnClickListener(UGCGuideEditBooksActivity.this);
        }
    }

    /**
     * Keeps the list as a draft on this device and leaves.
     */
    final class SaveDraftTask extends BaseAsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            collection.saveDraft();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            ActivityStack.showToast(UGCGuideEditBooksActivity.this, getString(R.string.ugc_draft_saved));
            finish();
        }
    }

    /**
     * Publishes the list; its draft, if it was one, is then dropped.
     */
    final class PublishTask extends BaseAsyncTask<Void, Void, Root> {
        @Override
        protected Root doInBackground(Void... params) {
            StringBuilder ids = new StringBuilder();
            for (BookSummary book : collection.getBooks()) {
                ids.append(ids.length() == 0 ? "" : ",").append(book.getId());
            }
            try {
                return ApiClient.getApi().publishUgcBookList(UserSession.getToken(), collection.getTitle(), collection.getDesc(), ids.toString());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Root result) {
            if (result != null && "TOKEN_INVALID".equals(result.getCode())) {
                UserSession.handleTokenInvalid(UGCGuideEditBooksActivity.this);
            } else if (result == null || !result.isOk()) {
                ActivityStack.showToast(UGCGuideEditBooksActivity.this, getString(R.string.ugc_publish_failed));
            } else {
                collection.deleteDraft();
                ActivityStack.showToast(UGCGuideEditBooksActivity.this, getString(R.string.ugc_published));
                finish();
            }
        }
    }
}

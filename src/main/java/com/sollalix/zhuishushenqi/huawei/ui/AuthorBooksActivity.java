/*
 * Shows the books returned by an author search for the keyword passed in the launching intent.
 * onCreate binds a BookResultAdapter to the list and calls loadData, which shows the loading state
 * and runs SearchBooksTask with the keyword. The task queries ApiClient in the background. Back on
 * the main thread, it switches the screen to content, empty or error depending on the result.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.BookResultAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.BookSummary;
import com.sollalix.zhuishushenqi.huawei.model.SearchResultRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.util.List;

public class AuthorBooksActivity extends BaseLoadingActivity {
    private String keyword;
    boolean fromSearch;
    ListView listView;
    BookResultAdapter adapter;

    public static Intent newIntent(Context context, String keyword) {
        return new IntentBuilder().setTarget(context, AuthorBooksActivity.class).putString("keyword", keyword).getIntent();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.listview_search);
        this.keyword = getIntent().getStringExtra("keyword");
        this.fromSearch = getIntent().getBooleanExtra("fromSearch", false);
        setTitleText(this.keyword);
        this.listView = ((ListView)findViewById(R.id.search_list));
        this.adapter = new BookResultAdapter(LayoutInflater.from(this));
        this.listView.setAdapter(this.adapter);
        // The click listener receives the activity, so it can reach the adapter's current rows.
        this.listView.setOnItemClickListener(new AuthorBookClickListener(this));
        loadData();
    }

    protected final void loadData() {
        showLoading();
        // The byte argument only reaches the private constructor. The keyword is the task's single
        // parameter.
        new SearchBooksTask((byte) 0).executeTask(new String[] { this.keyword });
    }

    final class SearchBooksTask extends BaseAsyncTask {
        private AuthorBooksActivity activity = AuthorBooksActivity.this;

        private SearchBooksTask() {
        }

        SearchBooksTask(byte ignored) {
            this();
        }

        protected final Object doInBackground(Object[] params) {
            return searchBooks((String[]) params);
        }

        protected final void onPostExecute(Object result) {
            List books = (List)result;
            super.onPostExecute(books);
            // Null means the search threw or returned no root. An empty list counts as a success
            // with no books and shows the empty state. setData runs in both non-null cases, so an
            // empty result clears earlier rows.
            if (books != null) {
                if (books.size() > 0)
                    activity.showContent();
                else
                    activity.showEmpty();
                activity.adapter.setData(books);
            } else {
                activity.showError();
                ActivityStack.showToastRes(activity, R.string.search_failed);
            }
        }

        private List<BookSummary> searchBooks(String... params) {
            SearchResultRoot root = null;
            try {
                // Only params[0] is used. Any exception is printed and turned into a null result,
                // which onPostExecute shows as an error with a toast.
                root = ApiClient.getApi().searchByAuthor(params[0]);
                if (root != null)
                    return root.getBooks();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}

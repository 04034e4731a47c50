/*
 * Shows a list of books for one tag taken from the launching intent, fetched from the API in pages
 * of 50. onCreate reads the tag and the fromSearch flag, builds the list with a hidden loading
 * footer and the adapter, then calls loadData, which runs RefreshTask to fetch from offset 0 and
 * replace the list, or show an empty or error state. While the last page came back full, the
 * last-item listener stays attached, so reaching the list's end can run LoadMoreTask, which
 * fetches from an offset equal to the books already held and appends them. The books list is the
 * state both tasks share, and its size drives paging.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.model.BookSummary;
import com.sollalix.zhuishushenqi.huawei.model.BookTagRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;
import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookTagListActivity extends BaseLoadingActivity {
    private BookItemAdapter adapter;
    /**
     * Every loaded item, in order; its size is the offset for the next page, so it should only
     * change through the two tasks.
     */
    List<BookSummary> books = new ArrayList<BookSummary>();
    boolean fromSearch;
    View loadingFooter;
    LoadMoreTask loadMoreTask;
    private ScrollLoadListView listView;
    /**
     * Attached only while the most recent page was full; setting the listener to null stops
     * further page requests.
     */
    private ScrollLoadListView.OnLastItemListener loadMoreListener = new BookTagLoadMoreListener(this);
    private String tagName;

    final class BookItemAdapter extends BaseListAdapter {
        public BookItemAdapter(LayoutInflater layoutInflater) {
            super(layoutInflater, R.layout.list_item_book_tags);
        }

        @Override
        protected final int[] getItemViewIds() {
            // The order of these ids gives the indexes 0 to 3 that bindItem uses for cover, title,
            // intro and tags.
            return new int[]{R.id.iv_cover, R.id.tv_title, R.id.tv_short_intro, R.id.book_tags};
        }

        @Override
        protected final void bindItem(int i, Object obj) {
            BookSummary bookSummary = (BookSummary) obj;
            findView(0, CoverView.class).setImageUrl(bookSummary.getFullCover(), R.drawable.cover_default);
            setText(1, bookSummary.getTitle());
            setText(2, bookSummary.getShortIntro());
            String[] tags = bookSummary.getTags();
            // Both branches set the tag row's visibility explicitly, so a reused row view never
            // keeps a stale state from an earlier item.
            if (tags == null || tags.length <= 0) {
                setHidden(3, true);
                return;
            }
            // For example, tags {"A","B"} are shown as "A | B".
            String join = TextUtils.join(" | ", tags);
            setHidden(3, false);
            setText(3, join);
        }
    }

    final class LoadMoreTask extends BaseAsyncTask {
        private BookTagListActivity activity;

        private LoadMoreTask() {
            super();
            this.activity = BookTagListActivity.this;
        }

        /**
         * The byte argument is ignored; this just delegates to the private constructor, which
         * captures the outer activity.
         */
        LoadMoreTask(byte b) {
            this();
        }

        private List<BookSummary> fetchMoreBooks() {
            try {
                // The offset is the count already loaded, so after two full pages it is 100 and
                // the request covers items 100 to 149.
                BookTagRoot c = ApiClient.getApi().getBookTagList(this.activity.tagName, this.activity.books.size(), 50);
                // A null root, a null book array or an IOException all yield null, which
                // onPostExecute treats as a failed load.
                if (c == null || c.getBooks() == null) {
                    return null;
                }
                return Arrays.asList(c.getBooks());
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected final Object doInBackground(Object... objArr) {
            return fetchMoreBooks();
        }

        @Override
        protected final void onPostExecute(Object obj) {
            List list = (List) obj;
            super.onPostExecute(list);
            // The footer is hidden on every outcome, success or failure.
            this.activity.loadingFooter.setVisibility(View.GONE);
            if (list != null) {
                this.activity.showContent();
                int size = list.size();
                if (size > 0) {
                    this.activity.books.addAll(list);
                    this.activity.adapter.setItems(this.activity.books);
                    // Only a page of exactly 50 suggests more may exist; a shorter or empty page
                    // means the end was reached and the listener is removed.
                    if (size >= 50) {
                        this.activity.listView.setOnLastItemListener(this.activity.loadMoreListener);
                        return;
                    }
                }
                this.activity.listView.setOnLastItemListener(null);
                return;
            }
            // On failure the loaded books and the listener are left as they were, and only a toast
            // is shown.
            ActivityStack.showToast(this.activity, "");
        }
    }

    final class RefreshTask extends BaseAsyncTask {
        private BookTagListActivity activity;

        private RefreshTask() {
            super();
            this.activity = BookTagListActivity.this;
        }

        RefreshTask(byte b) {
            this();
        }

        private List<BookSummary> fetchFirstPage() {
            try {
                // Always offset 0, so a refresh restarts paging from the beginning.
                BookTagRoot c = ApiClient.getApi().getBookTagList(this.activity.tagName, 0, 50);
                if (c == null || c.getBooks() == null) {
                    return null;
                }
                return Arrays.asList(c.getBooks());
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected final Object doInBackground(Object... objArr) {
            return fetchFirstPage();
        }

        @Override
        protected final void onPostExecute(Object obj) {
            List list = (List) obj;
            super.onPostExecute(list);
            this.activity.loadingFooter.setVisibility(View.GONE);
            if (list != null) {
                int size = list.size();
                if (size > 0) {
                    this.activity.showContent();
                    // Clearing first makes a refresh replace the list instead of appending
                    // duplicates.
                    this.activity.books.clear();
                    this.activity.books.addAll(list);
                    this.activity.adapter.setItems(this.activity.books);
                    if (size < 50) {
                        this.activity.listView.setOnLastItemListener(null);
                        return;
                    } else {
                        this.activity.listView.setOnLastItemListener(this.activity.loadMoreListener);
                        return;
                    }
                }
                // A successful but empty response shows the empty state, while null (a failed
                // fetch) falls through to the error state.
                this.activity.showEmpty();
                return;
            }
            this.activity.showError();
        }
    }

    /**
     * A null summary is ignored; otherwise the book's id and the fromSearch flag are passed on to
     * the book info screen.
     */
    static void openBookInfo(BookTagListActivity activity, BookSummary summary) {
        if (summary != null) {
            Intent intent = BookInfoActivity.createIntent(activity, summary.getId());
            intent.putExtra("fromInput", activity.fromSearch);
            activity.startActivity(intent);
        }
    }

    public static Intent createIntent(Context context, String str) {
        // The tag is stored under "TAG_LIST_KEY", the same key onCreate reads back.
        return new IntentBuilder().setTarget(context, BookTagListActivity.class).putString("TAG_LIST_KEY", str).getIntent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        inflateContent(R.layout.scroll_listview);
        this.tagName = getIntent().getStringExtra("TAG_LIST_KEY");
        // Defaults to false when the launching intent carries no such extra.
        this.fromSearch = getIntent().getBooleanExtra("fromSearch", false);
        initTitle(this.tagName);
        LayoutInflater from = LayoutInflater.from(this);
        // Inflated with no parent and kept GONE until a load needs it.
        this.loadingFooter = from.inflate(R.layout.loading_item, null);
        this.loadingFooter.setVisibility(View.GONE);
        this.listView = (ScrollLoadListView) findViewById(R.id.content_scroll_list);
        // The footer is added before setAdapter, as older ListView versions only accept footers
        // added before an adapter is set.
        this.listView.addFooterView(this.loadingFooter);
        this.listView.setOnItemClickListener(new BookTagItemClickListener(this));
        this.adapter = new BookItemAdapter(from);
        this.listView.setAdapter(this.adapter);
        loadData();
    }

    @Override
    protected final void loadData() {
        // Shows the loading state first; RefreshTask's result then switches to content, empty or
        // error.
        showLoading();
        new RefreshTask((byte) 0).startTask(new String[0]);
    }
}

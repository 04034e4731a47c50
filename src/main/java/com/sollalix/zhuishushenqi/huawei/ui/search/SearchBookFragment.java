package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.adapter.BookResultAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.BookSummary;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The book tab of the search screen: the books whose title or author holds the keyword (only
 * the monthly plan's books in a monthly search). A tap opens the book; the source flags say
 * where the search came from, for the analytics of the tap.
 */
public class SearchBookFragment extends SearchResultFragment {
    /** The search came from a recommended hot word. */
    boolean fromHotRecommend;
    /** The search came from a searched-most word. */
    boolean hotWordSearch;
    boolean monthlySearch;
    /** The search screen was opened from a web page. */
    boolean h5Search;
    BookResultAdapter adapter;
    private final List<BookSummary> books = new ArrayList<BookSummary>();
    private SearchBooksTask task;

    public static SearchBookFragment newInstance(int searchMode, boolean monthlySearch, boolean h5Search) {
        SearchBookFragment fragment = new SearchBookFragment();
        Bundle args = new Bundle();
        args.putInt("search_mode", searchMode);
        args.putBoolean("monthly_search", monthlySearch);
        args.putBoolean("h5_search", h5Search);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.monthlySearch = getArguments().getBoolean("monthly_search");
        this.h5Search = getArguments().getBoolean("h5_search");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.adapter = new BookResultAdapter(inflater);
        this.adapter.setData(this.books);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.listView.setOnItemClickListener(new BookItemClickListener(this));
        return view;
    }

    /**
     * With reload the keyword is asked for again even when its books are shown.
     */
    void search(boolean reload, String keyword) {
        if (reload) {
            this.keyword = null;
        }
        search(keyword);
    }

    @Override
    void search(String keyword) {
        if (keyword != null && !keyword.equals(this.keyword) && this.task != null) {
            this.task.cancel(true);
        }
        super.search(keyword);
    }

    /**
     * Asks for the keyword's books from the first page again (pull to refresh).
     */
    void loadBooks(boolean monthly, String keyword) {
        if (this.task != null) {
            this.task.cancel(true);
        }
        this.monthlySearch = monthly;
        this.keyword = null;
        search(keyword);
        loadPage(0);
    }

    @Override
    protected ListAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    protected PullToRefreshBase.OnRefreshListener<ListView> createRefreshListener() {
        return new BookListRefreshListener(this);
    }

    @Override
    protected void requestPage(int start) {
        this.task = new SearchBooksTask(this.monthlySearch, this.keyword, start);
        this.task.start();
    }

    @Override
    protected void showItems(List<?> items, boolean append) {
        if (!append) {
            this.books.clear();
            // the new keyword's books show from the top
            if (this.listView != null) {
                this.listView.post(new ResetSelectionRunnable(new ResetHolder()));
            }
        }
        for (Object item : items) {
            this.books.add((BookSummary) item);
        }
        if (this.adapter != null) {
            this.adapter.setData(this.books);
        }
    }

    /**
     * Hands the fragment to ResetSelectionRunnable.
     */
    final class ResetHolder {
        final SearchBookFragment outer = SearchBookFragment.this;
    }

    final class SearchBooksTask extends BaseAsyncTask<Object, Void, List<BookSummary>> {
        private final boolean monthly;
        private final String query;
        private final int start;

        SearchBooksTask(boolean monthly, String query, int start) {
            this.monthly = monthly;
            this.query = query;
            this.start = start;
        }

        @Override
        protected List<BookSummary> doInBackground(Object... params) {
            try {
                return this.monthly ? ApiClient.getApi().searchMonthly(this.query, this.start, PAGE_SIZE)
                        : ApiClient.getApi().searchBooks(this.query, this.start, PAGE_SIZE);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<BookSummary> result) {
            onPageLoaded(this.query, result);
        }
    }
}

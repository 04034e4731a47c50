package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;

import java.util.List;

/**
 * A result tab of the search screen: the results of its keyword a page at a time (the next page
 * when the list's end shows), with a loading, empty and error state.
 */
public abstract class SearchResultFragment extends Fragment {
    static final int PAGE_SIZE = 20;
    static final int STATE_LOADING = 0;
    static final int STATE_CONTENT = 1;
    static final int STATE_EMPTY = 2;
    static final int STATE_ERROR = 3;

    PullToRefreshListView refreshView;
    ListView listView;
    private View loadingView;
    private View emptyView;
    private View errorView;
    int currentState = STATE_EMPTY;
    String keyword;
    /** A page is being asked for. */
    boolean searching;
    /** The first page of the keyword is shown. */
    boolean loaded;
    boolean loadingMore;
    /** The last page asked for was the last one. */
    boolean noMoreData;
    /** The page asked for last. */
    int page;

    protected abstract ListAdapter getAdapter();

    protected abstract PullToRefreshBase.OnRefreshListener<ListView> createRefreshListener();

    /**
     * Asks the server for the keyword's results from start on; they come back to onPageLoaded,
     * a failure as null, each with the keyword it was asked for.
     */
    protected abstract void requestPage(int start);

    /**
     * Shows the results: items alone for page 0, added to the shown ones for a later page.
     */
    protected abstract void showItems(List<?> items, boolean append);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        this.refreshView = (PullToRefreshListView) view.findViewById(R.id.search_result_list);
        this.listView = this.refreshView.getRefreshableView();
        this.loadingView = view.findViewById(R.id.search_result_loading);
        this.emptyView = view.findViewById(R.id.search_result_empty);
        this.errorView = view.findViewById(R.id.search_result_error);
        this.refreshView.setOnRefreshListener(createRefreshListener());
        this.refreshView.setOnLastItemVisibleListener(new LastItemListener());
        this.listView.setAdapter(getAdapter());
        setState(this.currentState);
        return view;
    }

    /**
     * A new keyword: the next loadPage(0) asks for it. The same keyword keeps what is shown.
     */
    void search(String keyword) {
        if (keyword != null && !keyword.equals(this.keyword)) {
            this.keyword = keyword;
            this.loaded = false;
            this.noMoreData = false;
            this.searching = false;
        }
    }

    void loadPage(int page) {
        if (this.keyword == null || this.searching || (page == 0 ? this.loaded : this.noMoreData)) {
            return;
        }
        this.searching = true;
        this.loadingMore = page > 0;
        this.page = page;
        if (page == 0) {
            setState(STATE_LOADING);
        }
        requestPage(page * PAGE_SIZE);
    }

    /**
     * The page asked for last came for keyword; null when it could not be had. An answer for an
     * earlier keyword is dropped.
     */
    void onPageLoaded(String keyword, List<?> items) {
        if (!keyword.equals(this.keyword)) {
            return;
        }
        boolean append = this.page > 0;
        if (items == null) {
            if (append) {
                this.page--;
            }
            // a later page that failed leaves the shown ones
            setState(append ? STATE_CONTENT : STATE_ERROR);
            return;
        }
        this.loaded = true;
        this.noMoreData = items.size() < PAGE_SIZE;
        showItems(items, append);
        setState(getAdapter().isEmpty() ? STATE_EMPTY : STATE_CONTENT);
    }

    /**
     * Shows the state's view (loading is the first page's); any state but loading ends the
     * request and the pull.
     */
    void setState(int state) {
        this.currentState = state;
        if (state != STATE_LOADING) {
            this.searching = false;
            this.loadingMore = false;
        }
        if (this.refreshView == null) {
            return;
        }
        this.refreshView.onRefreshComplete();
        this.loadingView.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        this.refreshView.setVisibility(state == STATE_CONTENT ? View.VISIBLE : View.GONE);
        this.emptyView.setVisibility(state == STATE_EMPTY && this.keyword != null ? View.VISIBLE : View.GONE);
        this.errorView.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
    }

    final class LastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
        @Override
        public void onLastItemVisible() {
            if (loaded) {
                loadPage(page + 1);
            }
        }
    }
}

/*
 * Lists recommended user book lists for an id taken from the bookId extra, ten at a time. onCreate
 * sets up a pull-to-refresh list with a loading footer and starts RefreshTask at offset 0. Each
 * task fetches in the background and then, in onPostExecute, hides the loading views, appends the
 * results to the shared booklists and hands the whole list to the adapter. A full page of ten
 * installs loadMoreListener as the last-item-visible listener, and a shorter page removes it;
 * LoadMoreTask fetches from offset booklists.size().
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.RecommendUgcAdapter2;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.RecommendUgcRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class RecommendBookListActivity extends BaseActivity {

    private RecommendUgcAdapter2 adapter;
    private TextView emptyText;
    private View loadingView;
    private ListView listView;
    private PullToRefreshListView pullToRefreshList;
    View footerView;
    RefreshTask refreshTask;
    LoadMoreTask loadMoreTask;
    String categoryId;
    /**
     * Shared by both tasks and only ever appended to; its size is the offset for the next page.
     */
    List<RecommendUgcRoot.RecommendUGC> booklists = new ArrayList();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_recommend_book_list);
        setActionBarTitle("");
        // The id is read from the bookId extra and becomes the first fetch argument.
        categoryId = getIntent().getStringExtra("bookId");
        loadingView = findViewById(R.id.pb_loading);
        emptyText = (TextView) findViewById(R.id.empty_text);
        footerView = View.inflate(this, R.layout.loading_item, null);

        pullToRefreshList = (PullToRefreshListView) findViewById(R.id.ptr_list);
        listView = pullToRefreshList.getRefreshableView();
        // The footer is added before setAdapter, which ListView requires on older Android
        // versions.
        listView.addFooterView(footerView);

        if (com.arcsoft.hpay100.b.c.m()) {
            listView.setFooterDividersEnabled(false);
        }

        adapter = new RecommendUgcAdapter2(LayoutInflater.from(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RecommendBookListItemClickListener(
                this));

        // The first page starts at once and always loads offset 0, whatever booklists already
        // holds.
        refreshTask = new RefreshTask();
        refreshTask.start(new String[] {
                categoryId
        });
    }

    /**
     * An instance field initialiser, so the listener exists before onCreate runs and before any
     * task can install it.
     */
    private PullToRefreshBase.OnLastItemVisibleListener loadMoreListener = new RecommendBookListLoadMoreListener(this);

    public final void showEmptyState()
    {
        emptyText.setVisibility(View.VISIBLE);
    }

    /**
     * Also hides the empty text, so showEmptyState has to run after it, as it does in both tasks.
     */
    public final void hideLoadingState()
    {
        emptyText.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        pullToRefreshList.onRefreshComplete();
    }

    final class LoadMoreTask extends BaseAsyncTask {

        private RecommendBookListActivity owner;

        LoadMoreTask() {
            this.owner = RecommendBookListActivity.this;
        }

        @SuppressWarnings("unused")
        @Override
        protected final Object doInBackground(Object[] ins)
        {
            // The cast holds only when the task was started with a String[] whose first entry is
            // the id.
            String[] params = (String[]) ins;
            return fetchBooks(params);
        }

        @Override
        protected final void onPostExecute(Object arg)
        {
            RecommendUgcRoot result = (RecommendUgcRoot) arg;
            super.onPostExecute(result);
            // Loading views are hidden before the cancel check, so a cancelled task still clears
            // them but adds no data.
            owner.hideLoadingState();
            if (isCancelled()) {
                return;
            }
            if (result != null) {
                // A non-null result must carry a non-null booklists array here.
                int resultSize = result.getBooklists().length;
                if (resultSize > 0) {
                    for (RecommendUgcRoot.RecommendUGC book : result.getBooklists()) {
                        owner.booklists.add(book);
                    }
                    // 加载数据
                    owner.adapter.setData(owner.booklists);
                    // 分页
                    if (resultSize < 10) {
                        owner.pullToRefreshList.setOnLastItemVisibleListener(null);
                    } else {
                        owner.pullToRefreshList.setOnLastItemVisibleListener(
                                owner.loadMoreListener);
                    }

                } else {
                    // An empty page shows the empty text even when earlier pages have already
                    // filled the list.
                    owner.showEmptyState();
                }
            } else {
                // A null result means the fetch threw or the API returned null.
                ActivityStack.showToast(owner, "");
            }
        }

        @SuppressWarnings("unused")
        private RecommendUgcRoot fetchBooks(String... arg)
        {
            RecommendUgcRoot result = null;
            try {
                ApiClient.getInstance();
                // The offset is the current list size, read on the worker thread; after one full
                // page it is 10.
                result = ApiClient.getApi().getRecommendUgc(arg[0],
                        10,
                        owner.booklists.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

    }

    final class RefreshTask extends BaseAsyncTask
    {

        private RecommendBookListActivity owner;

        private RefreshTask() {
            this.owner = RecommendBookListActivity.this;
        }

        @SuppressWarnings("unused")
        @Override
        protected final Object doInBackground(Object[] ins) {
            return fetchBooks((String[]) ins);
        }

        @Override
        protected final void onPostExecute(Object arg) {
            RecommendUgcRoot paramRecommendUgcRoot = (RecommendUgcRoot) arg;
            super.onPostExecute(paramRecommendUgcRoot);
            // Unlike LoadMoreTask, this task has no cancel check before applying results.
            this.owner.hideLoadingState();
            if (paramRecommendUgcRoot != null) {
                int resultSize = paramRecommendUgcRoot.getBooklists().length;
                if (resultSize > 0) {
                    for (RecommendUgcRoot.RecommendUGC book : paramRecommendUgcRoot.getBooklists())
                        this.owner.booklists.add(book);
                    // Appends rather than replaces, so booklists also keeps whatever earlier tasks
                    // added.
                    this.owner.adapter.setData(this.owner.booklists);

                    if (resultSize < 10) {
                        this.owner.pullToRefreshList.setOnLastItemVisibleListener(null);
                    } else {
                        this.owner.pullToRefreshList.setOnLastItemVisibleListener(
                                this.owner.loadMoreListener);
                    }
                }
                else
                    this.owner.showEmptyState();
            } else {
                ActivityStack.showToast(this.owner, "");
            }
        }

        @SuppressWarnings("unused")
        private RecommendUgcRoot fetchBooks(String... paramVarArgs)
        {
            RecommendUgcRoot result = null;
            try {
                ApiClient.getInstance();
                // Always requests offset 0 with a page size of 10.
                result = ApiClient.getApi().getRecommendUgc(paramVarArgs[0], 10, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

    }

}

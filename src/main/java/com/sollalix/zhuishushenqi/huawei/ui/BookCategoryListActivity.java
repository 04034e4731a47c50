package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.OriBookAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.CategoryBook;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The books of one category, opened with the group ("male", "female" or "press") and the
 * category's name: most followed first, a page at a time; a tapped book opens its details.
 */
public class BookCategoryListActivity extends BaseLoadingActivity implements AdapterView.OnItemClickListener, ScrollLoadListView.OnLastItemListener {
    private static final int PAGE = 20;
    private final List<CategoryBook> books = new ArrayList<CategoryBook>();
    private OriBookAdapter adapter;
    private ScrollLoadListView listView;
    private LoadTask loadTask;

    public static Intent newIntent(Context context, String gender, String category) {
        return new IntentBuilder().setTarget(context, BookCategoryListActivity.class).putString("gender", gender).putString("category", category).getIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.scroll_listview);
        setActionBarTitle(getIntent().getStringExtra("category"));
        AnalyticsTracker.trackBookCategoryMajorClick(this, getIntent().getStringExtra("category"));
        this.listView = (ScrollLoadListView) findViewById(R.id.content_scroll_list);
        this.adapter = new OriBookAdapter(LayoutInflater.from(this));
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
        loadData();
    }

    @Override
    protected final void loadData() {
        showLoading();
        this.books.clear();
        onLastItem();
    }

    @Override
    public void onLastItem() {
        if (this.loadTask == null || this.loadTask.getStatus() == android.os.AsyncTask.Status.FINISHED) {
            this.loadTask = new LoadTask();
            this.loadTask.start();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(BookInfoActivity.createIntent(this, this.books.get(position).getId()));
    }

    final class LoadTask extends BaseAsyncTask<Void, Void, CategoryBook[]> {
        @Override
        protected CategoryBook[] doInBackground(Void... params) {
            try {
                return ApiClient.getApi().getCategoryBooks(getIntent().getStringExtra("gender"), getIntent().getStringExtra("category"), books.size(), PAGE);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(CategoryBook[] page) {
            if (page == null) {
                if (books.isEmpty()) {
                    showError();
                }
                return;
            }
            books.addAll(Arrays.asList(page));
            if (books.isEmpty()) {
                showEmpty();
                return;
            }
            showContent();
            adapter.setData(books);
            listView.setOnLastItemListener(page.length < PAGE ? null : BookCategoryListActivity.this);
        }
    }
}

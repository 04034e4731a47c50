package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.BookRankAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.IndexEvent;
import com.sollalix.zhuishushenqi.huawei.event.RankEvent;
import com.sollalix.zhuishushenqi.huawei.model.BookRankRoot;
import com.sollalix.zhuishushenqi.huawei.model.BookRankSummary;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.squareup.otto.Subscribe;

/**
 * The rankings, the male section then the female one, each with its collapsed rankings folded in
 * one row; a tapped ranking (RankEvent) opens its books, an unfolded row scrolls up (IndexEvent).
 */
public class BookRankListActivity extends BaseLoadingActivity {
    ListView listView;
    private BookRankAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_book_rank_list);
        setActionBarTitle(getString(R.string.book_rank_title));
        getSupportActionBar().getCustomView().findViewById(R.id.actionbar_custom_back).setOnClickListener(new BookRankBackClickListener(this));
        this.listView = (ListView) findViewById(R.id.book_rank_list);
        this.adapter = new BookRankAdapter(LayoutInflater.from(this));
        this.listView.setAdapter(this.adapter);
        BusProvider.getInstance().register(this);
        loadData();
    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    protected final void loadData() {
        showLoading();
        new LoadRankTask().start();
    }

    final void onBackClick() {
        finish();
    }

    @Subscribe
    public void onRankClick(RankEvent event) {
        BookRankSummary summary = event.getSummary();
        startActivity(BookRankDetailActivity.newIntent(this, summary.get_id(), summary.getTitle())
                .putExtra("month_rank", summary.getMonthRank()).putExtra("total_rank", summary.getTotalRank()));
    }

    @Subscribe
    public void onCollapseOpened(IndexEvent event) {
        this.listView.post(new BookRankScrollRunnable(this, event));
    }

    final class LoadRankTask extends BaseAsyncTask<Void, Void, BookRankRoot> {
        @Override
        protected BookRankRoot doInBackground(Void... params) {
            try {
                return ApiClient.getApi().getRankingGender();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(BookRankRoot root) {
            if (root == null || !root.isOk()) {
                showError();
            } else if (root.getMale().isEmpty() && root.getFemale().isEmpty()) {
                showEmpty();
            } else {
                showContent();
                BookRankListActivity.this.adapter.updateRank(root);
            }
        }
    }
}

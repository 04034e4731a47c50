package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.BookRankDetailAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.BookRankDetail;
import com.sollalix.zhuishushenqi.huawei.model.BookRankDetailRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

import java.util.List;

/**
 * The books of one ranking (one tab of the ranking's screen); a tapped book opens its details, the
 * error view loads again, a ranking without books shows the empty view.
 */
public class BookRankListFragment extends Fragment {
    private ListView listView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private BookRankDetailAdapter adapter;

    public static BookRankListFragment newInstance(String rankId, String rankName) {
        BookRankListFragment fragment = new BookRankListFragment();
        Bundle args = new Bundle();
        args.putString("rank_id", rankId);
        args.putString("rank_name", rankName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_rank_list, container, false);
        this.listView = (ListView) view.findViewById(R.id.book_rank_books);
        this.loadingView = view.findViewById(R.id.book_rank_loading);
        this.errorView = view.findViewById(R.id.book_rank_error);
        this.emptyView = view.findViewById(R.id.book_rank_empty);
        this.adapter = new BookRankDetailAdapter(inflater);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new BookRankFragmentItemClickListener(this));
        this.errorView.setOnClickListener(new BookRankFragmentClickListener(this));
        handleClick();
        return view;
    }

    /** Loads the ranking (again). */
    final void handleClick() {
        show(this.loadingView);
        new LoadBooksTask().start(getArguments().getString("rank_id"));
    }

    final void handleItemClick(int position) {
        BookRankDetail book = (BookRankDetail) this.adapter.getItem(position);
        AnalyticsTracker.trackBookRankListItem(getActivity(), getArguments().getString("rank_name"), book.getTitle());
        startActivity(BookInfoActivity.createIntent(getActivity(), book.get_id()));
    }

    private void show(View state) {
        for (View view : new View[] {this.listView, this.loadingView, this.errorView, this.emptyView}) {
            view.setVisibility(view == state ? View.VISIBLE : View.GONE);
        }
    }

    final class LoadBooksTask extends BaseAsyncTask<String, Void, BookRankDetailRoot> {
        @Override
        protected BookRankDetailRoot doInBackground(String... params) {
            try {
                return ApiClient.getApi().getRanking(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(BookRankDetailRoot root) {
            if (getView() == null) {
                return;
            }
            if (root == null || !root.isOk() || root.getRanking() == null) {
                show(BookRankListFragment.this.errorView);
                return;
            }
            List<BookRankDetail> books = root.getRanking().getBooks();
            show(books.isEmpty() ? BookRankListFragment.this.emptyView : BookRankListFragment.this.listView);
            BookRankListFragment.this.adapter.setData(books);
        }
    }
}

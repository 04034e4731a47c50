package com.sollalix.zhuishushenqi.huawei.reader;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.ResourceListAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.TocSummary;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

import java.util.Arrays;

/**
 * The book's sources (their site, last chapter and when it came; the one read now marked), the
 * chapters kept on the device above them; a source tapped opens the reader on its toc.
 */
public class ReaderResourceFragment extends Fragment {
    String bookId;
    String bookTitle;
    ListView listView;
    ResourceListAdapter adapter;
    private View rootView;

    public static ReaderResourceFragment newInstance(String bookId, String bookTitle) {
        ReaderResourceFragment fragment = new ReaderResourceFragment();
        Bundle arguments = new Bundle();
        arguments.putString("bookId", bookId);
        arguments.putString("bookTitle", bookTitle);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.bookId = getArguments().getString("bookId");
        this.bookTitle = getArguments().getString("bookTitle");
        this.rootView = inflater.inflate(R.layout.fragment_reader_resource, container, false);
        this.listView = (ListView) this.rootView.findViewById(R.id.reader_res_list);
        View header = inflater.inflate(R.layout.reader_option_choice, this.listView, false);
        ((android.widget.TextView) header).setText(R.string.reader_res_local);
        header.setOnClickListener(new LocalChapterListListener(this));
        this.listView.addHeaderView(header, null, false);
        this.adapter = new ResourceListAdapter(inflater);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new ReaderResourceItemClickListener(this));
        this.rootView.findViewById(R.id.reader_res_error).setOnClickListener(new ReaderResourceRefreshListener(this));
        this.rootView.findViewById(R.id.reader_res_empty).setOnClickListener(new ReaderResourceQueryListener(this, this.bookTitle));
        showState(0);
        new LoadTask().start(this.bookId);
        return this.rootView;
    }

    /** 0 loading, 1 the list, 2 no source, 3 failed (a tap loads again). */
    void showState(int state) {
        this.rootView.findViewById(R.id.reader_res_loading).setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        this.rootView.findViewById(R.id.reader_res_empty).setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        this.rootView.findViewById(R.id.reader_res_error).setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }

    /** Looks for the book elsewhere: the search with the query. */
    void queryResource(String query) {
        startActivity(com.sollalix.zhuishushenqi.huawei.ui.search.NewSearchActivity.createIntent(getActivity()).putExtra("keyword", query));
    }

    final class LoadTask extends BaseAsyncTask<String, Void, TocSummary[]> {
        @Override
        protected TocSummary[] doInBackground(String... params) {
            try {
                return ApiClient.getApi().getTocSummaries(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(TocSummary[] summaries) {
            if (!isAdded()) {
                return;
            }
            if (summaries == null) {
                showState(3);
                return;
            }
            showState(summaries.length == 0 ? 2 : 1);
            adapter.setData(Arrays.asList(summaries));
            BookReadRecord record = BookReadRecord.get(bookId);
            for (int i = 0; i < summaries.length; i++) {
                if (record != null && summaries[i].get_id().equals(record.getTocId())) {
                    adapter.setSelectedPosition(i);
                }
            }
        }
    }
}

package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.UgcBookListAdapter;
import com.sollalix.zhuishushenqi.huawei.model.UGCBookListRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

import java.util.List;

/**
 * Book lists under pull to refresh, loaded again each time the screen comes back; a tap opens a
 * list. A subclass says which lists.
 */
public abstract class AbsUGCListFragment extends Fragment implements AdapterView.OnItemClickListener {
    PullToRefreshListView refreshListView;
    ListView listView;
    TextView emptyView;
    UgcBookListAdapter adapter;
    RefreshTask refreshTask;

    /**
     * The lists to show (on a background thread).
     */
    protected abstract List<UGCBookListRoot.UGCBook> loadLists() throws Exception;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ugc_list, container, false);
        this.refreshListView = (PullToRefreshListView) view.findViewById(R.id.ugc_list);
        this.listView = this.refreshListView.getRefreshableView();
        this.emptyView = (TextView) view.findViewById(R.id.ugc_list_empty);
        this.adapter = new UgcBookListAdapter(inflater);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
        this.refreshListView.setOnRefreshListener(new AbsUGCListRefreshListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    void refresh() {
        this.refreshTask = new RefreshTask();
        this.refreshTask.start(new String[0]);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - this.listView.getHeaderViewsCount();
        if (index >= 0 && index < this.adapter.getCount()) {
            open((UGCBookListRoot.UGCBook) this.adapter.getItem(index));
        }
    }

    void open(UGCBookListRoot.UGCBook book) {
        startActivity(UGCDetailActivity.createIntent(getActivity(), book.get_id()));
    }

    /**
     * Loads the lists from the start; the empty text shows when there are none or they could not
     * be had.
     */
    class RefreshTask extends BaseAsyncTask<String, Void, List<UGCBookListRoot.UGCBook>> {
        @Override
        protected List<UGCBookListRoot.UGCBook> doInBackground(String... params) {
            try {
                return loadLists();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<UGCBookListRoot.UGCBook> lists) {
            if (getActivity() == null) {
                return;
            }
            refreshListView.onRefreshComplete();
            if (lists != null) {
                adapter.setItems(lists);
            }
            emptyView.setText(lists == null ? R.string.ugc_list_failed : R.string.ugc_list_empty);
            emptyView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}

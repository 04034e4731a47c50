package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.UGCBookListRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The published book lists of the chosen tag (all when none), most collected first, a page at a
 * time: the next when the list's end shows.
 */
public class UGCMainListFragment extends AbsUGCListFragment {
    private static final int PAGE_SIZE = 20;
    /** The tag filtered by; null for all lists. */
    String tag;
    View footerView;
    LoadMoreTask loadMoreTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.footerView = inflater.inflate(R.layout.loading_item, this.listView, false);
        this.footerView.setVisibility(View.GONE);
        this.listView.addFooterView(this.footerView);
        this.refreshListView.setOnRefreshListener(new UGCMainListRefreshListener(this));
        this.refreshListView.setOnLastItemVisibleListener(new UGCMainListLoadMoreListener(this));
        return view;
    }

    @Override
    protected List<UGCBookListRoot.UGCBook> loadLists() throws Exception {
        return ApiClient.getApi().getUgcBookLists(this.tag, 0, PAGE_SIZE).getBookLists();
    }

    /**
     * The next page, after the lists shown.
     */
    class LoadMoreTask extends BaseAsyncTask<String, Void, List<UGCBookListRoot.UGCBook>> {
        @Override
        protected List<UGCBookListRoot.UGCBook> doInBackground(String... params) {
            try {
                return ApiClient.getApi().getUgcBookLists(tag, adapter.getCount(), PAGE_SIZE).getBookLists();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPostExecute(List<UGCBookListRoot.UGCBook> page) {
            footerView.setVisibility(View.GONE);
            if (page != null && !page.isEmpty()) {
                List<UGCBookListRoot.UGCBook> lists = new ArrayList<UGCBookListRoot.UGCBook>(adapter.getItems());
                lists.addAll(page);
                adapter.setItems(lists);
            }
        }
    }
}

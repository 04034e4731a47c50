package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.NotificationAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.NotificationRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

/**
 * A list of the signed-in user's notifications of one kind (getType), a page at a time: pull to
 * refresh, the next page when the last row shows, a tapped row opens what its binder names.
 */
public abstract class NotifFragment extends Fragment {
    private static final int PAGE_SIZE = 20;

    enum Type {
        IMPORTANT, UNIMPORTANT
    }

    PullToRefreshListView refreshListView;
    ListView listView;
    NotificationAdapter adapter;
    View footerView;
    View emptyView;
    View errorView;
    private View loadingView;
    Account account;
    AsyncTask<String, Void, NotificationRoot> refreshTask;
    LoadMoreTask loadMoreTask;

    protected abstract Type getType();

    protected abstract NotificationAdapter createAdapter();

    /**
     * Views above the list; none unless the kind adds some.
     */
    protected void addHeader(ListView listView) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notif, container, false);
        this.refreshListView = (PullToRefreshListView) view.findViewById(R.id.notif_list);
        this.listView = this.refreshListView.getRefreshableView();
        this.emptyView = view.findViewById(R.id.notif_empty);
        this.errorView = view.findViewById(R.id.notif_error);
        this.loadingView = view.findViewById(R.id.notif_loading);
        addHeader(this.listView);
        this.footerView = inflater.inflate(R.layout.loading_item, this.listView, false);
        this.footerView.setVisibility(View.GONE);
        this.listView.addFooterView(this.footerView, null, false);
        this.adapter = createAdapter();
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new NotifItemClickListener(this));
        this.refreshListView.setOnRefreshListener(new PullRefreshListener(this));
        this.refreshListView.setOnLastItemVisibleListener(new NotifLoadMoreListener(this));
        this.errorView.setOnClickListener(new NotifReloadClickListener(this));
        this.account = UserSession.getAccount();
        if (this.account == null) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            refresh();
        }
        return view;
    }

    /**
     * Shows (true) or ends (false) the loading state of the whole list.
     */
    static void loadData(NotifFragment fragment, boolean loading) {
        fragment.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (!loading && fragment.adapter.getCount() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the first page again; a page being added is given up.
     */
    void refresh() {
        if (this.loadMoreTask != null) {
            this.loadMoreTask.cancel(true);
        }
        this.emptyView.setVisibility(View.GONE);
        this.errorView.setVisibility(View.GONE);
        loadData(this, true);
        this.refreshTask = new RefreshTask().start(this.account.getToken());
    }

    private NotificationRoot request(String token, int start) {
        try {
            return ApiClient.getApi().getNotifications(token, getType().name().toLowerCase(java.util.Locale.US), start, PAGE_SIZE);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Whether the page came: a refused token signs the user out, a failure shows the retry view.
     */
    private boolean accept(NotificationRoot root) {
        if (!isAdded()) {
            return false;
        }
        this.refreshListView.onRefreshComplete();
        this.footerView.setVisibility(View.GONE);
        if (root == null || !root.isOk()) {
            if (root != null && "TOKEN_INVALID".equals(root.getCode())) {
                UserSession.handleTokenInvalid(getActivity());
            }
            loadingView.setVisibility(View.GONE);
            this.errorView.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    final class RefreshTask extends BaseAsyncTask<String, Void, NotificationRoot> {
        @Override
        protected NotificationRoot doInBackground(String... params) {
            return request(params[0], 0);
        }

        @Override
        protected void onPostExecute(NotificationRoot root) {
            if (accept(root)) {
                adapter.setItems(root.getNotifications());
                loadData(NotifFragment.this, false);
            }
        }
    }

    final class LoadMoreTask extends BaseAsyncTask<String, Void, NotificationRoot> {
        @Override
        protected NotificationRoot doInBackground(String... params) {
            return request(params[0], adapter.getCount());
        }

        @Override
        protected void onPostExecute(NotificationRoot root) {
            if (accept(root)) {
                adapter.addItems(root.getNotifications());
            }
        }
    }
}

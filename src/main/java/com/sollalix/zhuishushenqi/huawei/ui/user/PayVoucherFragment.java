package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.GenericListAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.PayVoucherRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's vouchers, a page at a time: pull to reload, the end of the list loads the next page.
 */
public class PayVoucherFragment extends Fragment {
    private static final int PAGE_SIZE = 20;
    final List<PayVoucherRoot.Voucher> vouchers = new ArrayList<PayVoucherRoot.Voucher>();
    LoadTask loadTask;
    View loadingFooter;
    View emptyView;
    PullToRefreshListView listView;
    private VoucherAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_voucher, container, false);
        this.listView = (PullToRefreshListView) view.findViewById(R.id.pay_voucher_list);
        this.emptyView = view.findViewById(R.id.pay_voucher_empty);
        this.loadingFooter = inflater.inflate(R.layout.loading_item, null);
        this.loadingFooter.setVisibility(View.GONE);
        ListView list = this.listView.getRefreshableView();
        list.addFooterView(this.loadingFooter);
        this.adapter = new VoucherAdapter(inflater);
        this.adapter.setItems(this.vouchers);
        list.setAdapter(this.adapter);
        list.setOnItemClickListener(new PayVoucherItemClickListener(this));
        this.listView.setOnRefreshListener(new PayVoucherRefreshListener(this));
        this.listView.setOnLastItemVisibleListener(new PayVoucherLoadMoreListener(this));
        this.loadTask = new LoadTask(getActivity(), false);
        this.loadTask.start(new String[0]);
        return view;
    }

    /**
     * A page of vouchers: the first (reloading the list) or the one after those shown.
     */
    final class LoadTask extends BaseAsyncTask<String, Void, PayVoucherRoot> {
        private final boolean more;

        LoadTask(Activity activity) {
            this(activity, true);
        }

        LoadTask(Activity activity, boolean more) {
            super(activity);
            this.more = more;
        }

        @Override
        protected PayVoucherRoot doInBackground(String... params) {
            try {
                return ApiClient.getApi().getVouchers(UserSession.getToken(), this.more ? vouchers.size() : 0, PAGE_SIZE);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(PayVoucherRoot root) {
            if (!isAdded()) {
                return;
            }
            listView.onRefreshComplete();
            loadingFooter.setVisibility(View.GONE);
            if (root != null && root.isOk()) {
                if (!this.more) {
                    vouchers.clear();
                }
                vouchers.addAll(Arrays.asList(root.getVouchers()));
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(vouchers.isEmpty() ? View.VISIBLE : View.GONE);
            } else if (root != null && "TOKEN_INVALID".equals(root.getCode())) {
                UserSession.handleTokenInvalid(getActivity());
            } else {
                ActivityStack.showToast(getActivity(), "载入失败");
            }
        }
    }

    /**
     * A voucher: what it gave, what is left, where it came from, when it expires.
     */
    static final class VoucherAdapter extends GenericListAdapter<PayVoucherRoot.Voucher> {
        private final LayoutInflater inflater;

        VoucherAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : this.inflater.inflate(R.layout.list_item_pay_voucher, parent, false);
            PayVoucherRoot.Voucher voucher = getItem(position);
            ((TextView) view.findViewById(R.id.pay_voucher_amount)).setText(view.getContext().getString(R.string.pay_voucher_amount, voucher.getAmount()));
            ((TextView) view.findViewById(R.id.pay_voucher_balance)).setText(view.getContext().getString(R.string.pay_voucher_balance, voucher.getBalance()));
            ((TextView) view.findViewById(R.id.pay_voucher_from)).setText(voucher.getFrom());
            ((TextView) view.findViewById(R.id.pay_voucher_expired)).setText(voucher.getExpired() == null ? null
                    : view.getContext().getString(R.string.pay_voucher_expired, new SimpleDateFormat("yyyy-MM-dd").format(voucher.getExpired())));
            return view;
        }
    }
}

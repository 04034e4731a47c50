package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.GenericListAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.RewardRecordRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.widget.ScrollListView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tips the book's author was given, newest first, a page at a time (the next page when the
 * page is scrolled to the bottom), with how many there are.
 */
public class RewardListFragment extends Fragment {
    private static final int PAGE_SIZE = 20;
    @InjectView(R.id.reward_record_count)
    TextView mRewardCount;
    @InjectView(R.id.reward_loading)
    ProgressBar mLoadingView;
    @InjectView(R.id.reward_list)
    ScrollListView mListView;
    private final List<RewardRecordRoot.RewardRecord> records = new ArrayList<RewardRecordRoot.RewardRecord>();
    private RecordAdapter adapter;
    private LoadTask loadTask;
    private int total = -1;

    public static RewardListFragment newInstance(String rewardId) {
        RewardListFragment fragment = new RewardListFragment();
        Bundle args = new Bundle();
        args.putString("reward_id", rewardId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward_list, container, false);
        ButterKnife.inject(this, view);
        this.adapter = new RecordAdapter(inflater);
        this.adapter.setItems(this.records);
        this.mListView.setAdapter(this.adapter);
        loadMore();
        return view;
    }

    /**
     * The next page, unless one is loading or all are shown.
     */
    final void loadMore() {
        if ((this.loadTask == null || this.loadTask.getStatus() == AsyncTask.Status.FINISHED) && this.records.size() != this.total) {
            this.mLoadingView.setVisibility(View.VISIBLE);
            this.loadTask = new LoadTask();
            this.loadTask.start(getArguments().getString("reward_id"));
        }
    }

    /**
     * The user's own tip, which the server took: first in the list.
     */
    public final void addRecord(RewardRecordRoot.RewardRecord record) {
        this.records.add(0, record);
        this.total = Math.max(this.total, 0) + 1;
        showCount();
        this.adapter.notifyDataSetChanged();
    }

    private void showCount() {
        this.mRewardCount.setText(getString(R.string.reward_record_count, this.total));
    }

    final class LoadTask extends BaseAsyncTask<String, Void, RewardRecordRoot> {
        @Override
        protected RewardRecordRoot doInBackground(String... params) {
            try {
                return ApiClient.getApi().getRewardRecords(params[0], records.size(), PAGE_SIZE);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(RewardRecordRoot root) {
            if (!isAdded()) {
                return;
            }
            mLoadingView.setVisibility(View.GONE);
            if (root != null && root.isOk() && root.getDonates() != null) {
                total = root.getTotal();
                records.addAll(Arrays.asList(root.getDonates()));
                showCount();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A tip: who gave it, how many coins, the comment and the day.
     */
    static final class RecordAdapter extends GenericListAdapter<RewardRecordRoot.RewardRecord> {
        private final LayoutInflater inflater;

        RecordAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : this.inflater.inflate(R.layout.list_item_reward_record, parent, false);
            RewardRecordRoot.RewardRecord record = getItem(position);
            ((TextView) view.findViewById(R.id.reward_record_name)).setText(record.getFrom() == null ? null : record.getFrom().getNickname());
            ((TextView) view.findViewById(R.id.reward_record_currency)).setText(view.getContext().getString(R.string.reward_price, record.getCurrency()));
            ((TextView) view.findViewById(R.id.reward_record_advice)).setText(record.getAdvice());
            ((TextView) view.findViewById(R.id.reward_record_time)).setText(record.getCreated() == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(record.getCreated()));
            return view;
        }
    }
}

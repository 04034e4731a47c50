package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mobeta.android.dslv.DragSortListView;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.HomeTopicBean;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.util.ArrayList;

/**
 * Orders the community's blocks: a block is dragged (long press) to its new row; the first row
 * stays where it is. The order is saved at each drop (pref "LocalBlockSort").
 */
public class SortHomeTopicActivity extends BaseActivity {
    ArrayList<HomeTopicBean> topics;
    SortAdapter adapter;
    private boolean sortInProgress;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_home_topic);
        initTitle(getString(R.string.topic_sort_title));
        this.topics = (ArrayList<HomeTopicBean>) getIntent().getSerializableExtra("list");
        if (this.topics == null) {
            this.topics = new ArrayList<HomeTopicBean>();
        }
        DragSortListView listView = (DragSortListView) findViewById(R.id.sort_topic_list);
        this.adapter = new SortAdapter();
        listView.setAdapter(this.adapter);
        listView.setDropListener(new SortBlockDropListener(this));
    }

    /**
     * The user has moved blocks; leaving tells that the new order is kept.
     */
    void setSortInProgress(boolean sortInProgress) {
        this.sortInProgress = sortInProgress;
    }

    @Override
    public void onBackPressed() {
        if (this.sortInProgress) {
            ActivityStack.showToast(this, getString(R.string.topic_sort_saved));
        }
        super.onBackPressed();
    }

    final class SortAdapter extends BaseAdapter {
        final SortHomeTopicActivity activity = SortHomeTopicActivity.this;

        @Override
        public int getCount() {
            return this.activity.topics.size();
        }

        @Override
        public Object getItem(int position) {
            return this.activity.topics.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_sort_topic, parent, false);
            ((TextView) view.findViewById(R.id.sort_topic_name)).setText(this.activity.topics.get(position).getName());
            view.findViewById(R.id.sort_topic_handle).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            return view;
        }
    }
}

/*
 * Shows one page of a shared topic list in a grid. pageIndex and pageSize pick the slice, so
 * several adapters can page through one list. Every method maps a page-local position to the list
 * index pageIndex * pageSize + position. getView chooses the icon source and the lock badge from
 * each topic's block field.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.HomeTopicBean;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

import java.util.ArrayList;
import java.util.List;

public final class TopicGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private int pageIndex;
    private int pageSize;
    private List<HomeTopicBean> topics;

    public TopicGridAdapter(Context context, ArrayList<HomeTopicBean> topics, int pageIndex, int pageSize) {
        this.inflater = LayoutInflater.from(context);
        this.topics = topics;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public final int getCount() {
        // With 10 topics and pageSize 8, page 0 gets 8 rows (10 > 8) and page 1 gets 10 - 8 = 2.
        // With exactly 16 topics, page 1 gets 16 - 8 = 8. pageIndex must not start past the end,
        // or the result is negative.
        if (this.topics.size() > (this.pageIndex + 1) * this.pageSize) {
            return this.pageSize;
        }
        return this.topics.size() - (this.pageSize * this.pageIndex);
    }

    public final Object getItem(int position) {
        // Position 0 on page 1 with pageSize 8 reads list index 8.
        return this.topics.get((this.pageIndex * this.pageSize) + position);
    }

    public final long getItemId(int position) {
        return (long) ((this.pageSize * this.pageIndex) + position);
    }

    public final View getView(int position, View view, ViewGroup viewgroup) {
        TopicViewHolder holder;
        if (view == null) {
            // Inflating against the grid with attachToRoot false keeps the layout's parameters
            // without adding the view here.
            view = this.inflater.inflate(R.layout.home_topic_new_item, viewgroup, false);
            holder = new TopicViewHolder();
            holder.title = (TextView) view.findViewById(R.id.textView);
            holder.cover = (CoverView) view.findViewById(R.id.imageView);
            holder.lock = (ImageView) view.findViewById(R.id.lock);
            view.setTag(holder);
        } else {
            holder = (TopicViewHolder) view.getTag();
        }
        int index = position + this.pageIndex * this.pageSize;
        holder.title.setText(this.topics.get(index).name);
        // "dongtai" topics take a local drawable as the cover's background; every other block
        // loads its icon from getIconRes with the zhanwei placeholder.
        if ("dongtai".equals(this.topics.get(index).block)) {
            holder.cover.setBackgroundResource(this.topics.get(index).getLocalIconRes());
        } else {
            holder.cover.setImageUrl(this.topics.get(index).getIconRes(), R.drawable.zhanwei);
        }
        // The lock is shown only for "girl" topics whose isMale is true; every other path hides
        // it, so a recycled cell never keeps a stale lock.
        if ("girl".equals(this.topics.get(index).block)) {
            if (this.topics.get(index).isMale()) {
                holder.lock.setVisibility(View.VISIBLE);
            } else {
                holder.lock.setVisibility(View.GONE);
            }
        } else {
            holder.lock.setVisibility(View.GONE);
        }
        return view;
    }

    final class TopicViewHolder {
        public ImageView lock;
        public CoverView cover;
        public TextView title;

        TopicViewHolder() {
        }
    }
}

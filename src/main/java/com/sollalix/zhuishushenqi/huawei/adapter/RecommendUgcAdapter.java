/*
 * Binds an array of recommended user book lists to rows showing cover, title, author, description,
 * collector count and book count. Each row's views are cached in a UgcViewHolder kept as the view
 * tag. Every bind attaches a new UgcClickListener that uses the package-visible context field to
 * open the list's detail page.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.model.RecommendUgcRoot;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

public final class RecommendUgcAdapter extends BaseAdapter {
    /**
     * Package-visible so UgcClickListener can build and start its intent with it.
     */
    Context context;
    private LayoutInflater inflater;
    private RecommendUgcRoot.RecommendUGC[] ugcs;

    public RecommendUgcAdapter(Context context, RecommendUgcRoot.RecommendUGC[] ugcs) {
        this.context = context;
        this.ugcs = ugcs;
        this.inflater = LayoutInflater.from(this.context);
    }

    public final int getCount() {
        // The row count is the array length, with no cap, so an empty array shows no rows.
        return this.ugcs.length;
    }

    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        UgcViewHolder holder;
        if (convertView == null) {
            holder = new UgcViewHolder();
            // Inflating with a null parent means the layout's own root layout parameters are not
            // applied from a parent.
            convertView = this.inflater.inflate(R.layout.list_item_endpage_book_list, null);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            holder.cover = (CoverView) convertView.findViewById(R.id.iv_cover);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.author = (TextView) convertView.findViewById(R.id.tv_author);
            holder.desc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.collectorCount = (TextView) convertView.findViewById(R.id.tv_collectorCount);
            holder.bookCount = (TextView) convertView.findViewById(R.id.tv_book_count);
            convertView.setTag(holder);
        } else {
            holder = (UgcViewHolder) convertView.getTag();
        }
        RecommendUgcRoot.RecommendUGC ugc = this.ugcs[position];
        // getFullCover is used as given here, with no base address added in this adapter, and
        // cover_default is passed alongside it.
        holder.cover.setImageUrl(ugc.getFullCover(), R.drawable.cover_default);
        holder.title.setText(ugc.getTitle());
        holder.author.setText(ugc.getAuthor());
        holder.desc.setText(ugc.getDesc());
        // Both counts are turned into text first, since setText with a bare int would be read as a
        // resource id.
        holder.collectorCount.setText(String.valueOf(ugc.getCollectorCount()));
        holder.bookCount.setText(String.valueOf(ugc.getBookCount()));
        // A fresh listener on each bind keeps a recycled row pointing at the list it currently
        // shows.
        holder.container.setOnClickListener(new UgcClickListener(this, ugc));
        return convertView;
    }

    static final class UgcViewHolder {
        RelativeLayout container;
        CoverView cover;
        TextView title;
        TextView author;
        TextView desc;
        TextView collectorCount;
        TextView bookCount;

        UgcViewHolder() {
        }
    }
}

/*
 * Binds a book list to rows of cover, title, author, short intro and follower count, showing at
 * most the first three books. Each row is built once, and its views are cached in a RankViewHolder
 * stored as the view tag, so recycled rows skip the layout lookups. Every bind attaches a fresh
 * BookRankClickListener that holds this adapter and the row's BookRankDetail. The listener reads
 * the package-visible context field to open the book page.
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
import com.sollalix.zhuishushenqi.huawei.model.BookRankDetail;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

import java.util.List;

public final class BookRankAdapter2 extends BaseAdapter {
    /**
     * Left package-visible so BookRankClickListener can build and start its intent from it.
     */
    Context context;
    private LayoutInflater inflater;
    private List<BookRankDetail> books;

    public BookRankAdapter2(Context context, List<BookRankDetail> books) {
        this.context = context;
        this.books = books;
        this.inflater = LayoutInflater.from(this.context);
    }

    public final int getCount() {
        // Caps the row count at three: five books give 3 rows, two books give 2, and an empty list
        // gives 0.
        return this.books.size() <= 3 ? this.books.size() : 3;
    }

    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        RankViewHolder holder;
        if (convertView == null) {
            holder = new RankViewHolder();
            convertView = this.inflater.inflate(R.layout.list_item_also_like_book, null);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            holder.cover = (CoverView) convertView.findViewById(R.id.iv_cover);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.author = (TextView) convertView.findViewById(R.id.tv_author);
            holder.shortIntro = (TextView) convertView.findViewById(R.id.tv_short_intro);
            holder.follower = (TextView) convertView.findViewById(R.id.tv_follower);
            convertView.setTag(holder);
        } else {
            holder = (RankViewHolder) convertView.getTag();
        }
        BookRankDetail detail = this.books.get(position);
        // The cover field is joined to ApiService.IMAGE_BASE_URL to form the full image address,
        // and cover_default is passed alongside it.
        holder.cover.setImageUrl(ApiService.IMAGE_BASE_URL + detail.getCover(), R.drawable.cover_default);
        holder.title.setText(detail.getTitle());
        holder.author.setText(detail.getAuthor());
        holder.shortIntro.setText(detail.getShortIntro());
        holder.follower.setText(String.valueOf(detail.getLatelyFollower()));
        // A new listener is set on every bind, so a recycled row always opens the book it now
        // shows rather than the one it first held.
        holder.container.setOnClickListener(new BookRankClickListener(this, detail));
        return convertView;
    }

    static final class RankViewHolder {
        RelativeLayout container;
        CoverView cover;
        TextView title;
        TextView author;
        TextView shortIntro;
        TextView follower;

        RankViewHolder() {
        }
    }
}

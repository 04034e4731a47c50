/*
 * Feeds a ranking list with a male section followed by a female one. Each section has a label row,
 * one row per main ranking and, when its sub list is non-empty, one collapse row. updateRank
 * stores the lists and derives each section's row count. isMale, getItemViewType and getSummaryAt
 * map a flat position to a section, a row kind and a ranking, and getView inflates or reuses a
 * view of that kind and binds it. Until updateRank runs, both counts are 0, so the list has no
 * rows.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.BookRankRoot;
import com.sollalix.zhuishushenqi.huawei.model.BookRankSummary;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;
import com.sollalix.zhuishushenqi.huawei.widget.RankCollapseItem;

import java.util.List;

public final class BookRankAdapter
        extends GenericListAdapter {
    private int femaleCount;
    private List<BookRankSummary> femaleMainList;
    private List<BookRankSummary> femaleSubList;
    private LayoutInflater inflater;
    private int maleCount;
    private List<BookRankSummary> maleMainList;
    private List<BookRankSummary> maleSubList;

    public BookRankAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final int getCount() {
        return this.maleCount + this.femaleCount;
    }

    @Override
    public final Object getItem(int position) {
        return getSummaryAt(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        View view;
        if (convertView == null) {
            switch (itemViewType) {
                case 0:
                    view = this.inflater.inflate(R.layout.list_item_book_rank_label, parent, false);
                    ((TextView) view).setText(isMale(position) ? "男生" : "女生");
                    break;
                case 1:
                    view = this.inflater.inflate(R.layout.list_item_book_rank, parent, false);
                    // The binding step below finds recycled entry rows by this tag, so every type
                    // 1 view must carry a holder.
                    view.setTag(new ViewHolder(view));
                    break;
                case 2:
                    // The collapse layout's root must be a RankCollapseItem, because the binding
                    // step casts the view to it.
                    view = this.inflater.inflate(R.layout.layout_rank_collapse_item, parent, false);
                    break;
                default:
                    view = convertView;
                    break;
            }
        } else {
            view = convertView;
        }
        switch (itemViewType) {
            case 1: {
                BookRankSummary summary = getSummaryAt(position);
                ViewHolder holder = (ViewHolder) view.getTag();
                holder.cover.setImageUrl(summary.getFullCover(), R.drawable.cover_default);
                holder.title.setText(summary.getTitle());
                // The listener is recreated on each bind, so a recycled row reports its current
                // ranking and position.
                view.setOnClickListener(new BookRankClickListener2(this, summary, position));
                break;
            }
            case 2: {
                RankCollapseItem collapseItem = (RankCollapseItem) view;
                if (isMale(position)) {
                    collapseItem.bind(this.maleSubList, position, isMale(position));
                    break;
                }
                collapseItem.bind(this.femaleSubList, position, isMale(position));
                break;
            }
            case 0:
                ((TextView) view).setText(isMale(position) ? "男生" : "女生");
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * Turns a flat position into a main-list index. In the male section the label takes position
     * 0, so the index is position - 1; female positions are first shifted back by maleCount.
     * Example: with maleCount 5, position 7 gives 7 - 5 - 1 = 1, the second female ranking.
     */
    private BookRankSummary getSummaryAt(int position) {
        if ((isMale(position)) && (position - 1 < this.maleMainList.size())) {
            return this.maleMainList.get(position - 1);
        }
        position -= this.maleCount;
        if (position - 1 < this.femaleMainList.size()) {
            return this.femaleMainList.get(position - 1);
        }
        return null;
    }

    // 0: section label, 1: main list entry, 2: collapsed sub list
    @Override
    public final int getItemViewType(int position) {
        // Within a section, offset 0 is the label, the next main-list-size offsets are entries and
        // the offset after them is the collapse row. Example: with 3 male main rankings, positions
        // 1 to 3 are type 1 and position 4 is type 2.
        int viewType = 0;
        if (isMale(position)) {
            if (position != 0) {
                viewType = position < 1 + this.maleMainList.size() ? 1 : 2;
            }
        } else {
            int femalePosition = position - this.maleCount;
            if (femalePosition != 0) {
                viewType = femalePosition < 1 + this.femaleMainList.size() ? 1 : 2;
            }
        }
        return viewType;
    }

    /**
     * With maleCount 0, every position counts as female.
     */
    final boolean isMale(int position) {
        return position < this.maleCount;
    }

    @Override
    public final int getViewTypeCount() {
        return 3;
    }

    public final void updateRank(BookRankRoot root) {
        // A section counts only when root.getMale() is non-empty. Otherwise maleCount is 0 and the
        // section has no rows, even though its lists are still stored.
        boolean hasMale = root.getMale().size() > 0;
        this.maleMainList = root.getMainMaleList();
        this.maleSubList = root.getSubMaleList();
        if (hasMale) {
            // The label row plus the main entries, plus one collapse row only when a sub list
            // exists. Example: 3 main and 2 sub rankings give 3 + 1 + 1 = 5 rows.
            this.maleCount = this.maleMainList.size() + 1 + (this.maleSubList.size() > 0 ? 1 : 0);
        } else {
            this.maleCount = 0;
        }
        boolean hasFemale = root.getFemale().size() > 0;
        this.femaleMainList = root.getMainFemaleList();
        this.femaleSubList = root.getSubFemaleList();
        if (hasFemale) {
            this.femaleCount = this.femaleMainList.size() + 1 + (this.femaleSubList.size() <= 0 ? 0 : 1);
        } else {
            this.femaleCount = 0;
        }
        notifyDataSetInvalidated();
    }

    static class ViewHolder {
        @InjectView(R.id.list_item_book_rank_cover)
        SmartImageView cover;
        @InjectView(R.id.list_item_book_rank_title)
        TextView title;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}

package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.IndexEvent;
import com.sollalix.zhuishushenqi.huawei.event.RankEvent;
import com.sollalix.zhuishushenqi.huawei.model.BookRankSummary;

import java.util.List;

/**
 * The ranking list's row of a section's collapsed rankings: folded under its header; a tap on the
 * header unfolds them (and asks the list to scroll to the row) or folds them again; a tapped
 * ranking posts its RankEvent.
 */
public class RankCollapseItem extends LinearLayout implements View.OnClickListener {
    private ViewGroup rankings;
    private int position;

    public RankCollapseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.rankings = (ViewGroup) findViewById(R.id.rank_collapse_list);
        findViewById(R.id.rank_collapse_header).setOnClickListener(this);
    }

    public void bind(List<BookRankSummary> collapsed, int position, final boolean male) {
        this.position = position;
        this.rankings.removeAllViews();
        for (final BookRankSummary summary : collapsed) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.list_item_book_rank, this.rankings, false);
            row.findViewById(R.id.list_item_book_rank_cover).setVisibility(GONE);
            ((TextView) row.findViewById(R.id.list_item_book_rank_title)).setText(summary.getTitle());
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    BusProvider.getInstance().post(new RankEvent(summary, male));
                }
            });
            this.rankings.addView(row);
        }
    }

    @Override
    public void onClick(View header) {
        boolean open = this.rankings.getVisibility() != VISIBLE;
        this.rankings.setVisibility(open ? VISIBLE : GONE);
        if (open) {
            BusProvider.getInstance().post(new IndexEvent(this.position));
        }
    }
}

package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.ui.ugcbook.UGCDetailActivity;

/**
 * A tapped recommended book list opens its details; the loading footer opens nothing.
 */
final class RecommendBookListItemClickListener implements AdapterView.OnItemClickListener {
    private RecommendBookListActivity activity;

    RecommendBookListItemClickListener(RecommendBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0 && position < this.activity.booklists.size()) {
            Intent intent = new Intent(this.activity, UGCDetailActivity.class);
            intent.putExtra("book_id", this.activity.booklists.get(position).getId());
            this.activity.startActivity(intent);
        }
    }
}

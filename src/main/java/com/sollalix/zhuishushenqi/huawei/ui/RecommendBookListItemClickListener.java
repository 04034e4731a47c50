package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.RecommendUgcRoot;
import com.sollalix.zhuishushenqi.huawei.ui.ugcbook.UGCDetailActivity;

/**
 * A recommended book list tapped: its details.
 */
final class RecommendBookListItemClickListener implements AdapterView.OnItemClickListener {
    private final RecommendBookListActivity activity;

    RecommendBookListItemClickListener(RecommendBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - ((android.widget.ListView) parent).getHeaderViewsCount();
        if (index >= 0 && index < this.activity.booklists.size()) {
            RecommendUgcRoot.RecommendUGC list = this.activity.booklists.get(index);
            this.activity.startActivity(new Intent(this.activity, UGCDetailActivity.class).putExtra("book_id", list.getId()));
        }
    }
}

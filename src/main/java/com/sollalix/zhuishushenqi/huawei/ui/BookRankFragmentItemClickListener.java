/*
 * Passes the tapped position to BookRankListFragment.handleItemClick unchanged; the row view and
 * row id are dropped, so the fragment maps the raw position itself.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;
import android.widget.AdapterView;

final class BookRankFragmentItemClickListener implements AdapterView.OnItemClickListener {
    private BookRankListFragment fragment;

    BookRankFragmentItemClickListener(BookRankListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        this.fragment.handleItemClick(position);
    }
}

/*
 * Binds the text view of one search history row: inject finds R.id.search_history_item in source
 * through the finder and stores it in target.word, which fails if the view is missing, and reset
 * sets the field back to null.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollalix.zhuishushenqi.huawei.R;

public class NewSearchActivity$SearchHistoryAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, NewSearchActivity.SearchHistoryAdapter.ViewHolder target, Object source) {
        target.word = (TextView) finder.findRequiredView(source, R.id.search_history_item, "field 'word'");
    }

    public static void reset(NewSearchActivity.SearchHistoryAdapter.ViewHolder target) {
        target.word = null;
    }
}

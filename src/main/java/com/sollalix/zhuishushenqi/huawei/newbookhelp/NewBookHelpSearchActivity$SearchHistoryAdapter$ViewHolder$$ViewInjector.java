/*
 * Binds the history row's TextView to ViewHolder.word. inject looks up R.id.search_history_item in
 * source through the ButterKnife finder, which requires that view to exist, and casts it. reset
 * sets the field back to null.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollalix.zhuishushenqi.huawei.R;

public class NewBookHelpSearchActivity$SearchHistoryAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final NewBookHelpSearchActivity.SearchHistoryAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search_history_item, "field 'word'");
        target.word = (TextView) view;
    }

    public static void reset(NewBookHelpSearchActivity.SearchHistoryAdapter.ViewHolder target) {
        target.word = null;
    }
}

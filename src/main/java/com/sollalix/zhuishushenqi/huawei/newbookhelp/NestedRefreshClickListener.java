/*
 * Click handler held by a HotKeywordTask that tells the task's activity to switch the words in its
 * hot-word flow view.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

final class NestedRefreshClickListener implements View.OnClickListener {

    private AddBookSearchActivity.HotKeywordTask holder;
    
    NestedRefreshClickListener(AddBookSearchActivity.HotKeywordTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v)
    {
        holder.activity.hotFlowView.switchWords();
    }
}

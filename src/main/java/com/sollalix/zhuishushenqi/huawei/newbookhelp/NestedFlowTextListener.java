/*
 * Keyword-click handler held by a SearchHotWordsTask; it reaches the task's activity field and
 * calls searchWord with the tapped text.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import com.sollalix.zhuishushenqi.huawei.widget.NewAutoFlowView;

final class NestedFlowTextListener implements NewAutoFlowView.FlowItemClickListener {

    private AddBookSearchActivity.SearchHotWordsTask holder;
    
    NestedFlowTextListener(AddBookSearchActivity.SearchHotWordsTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onKeywordClick(String text)
    {
        holder.activity.searchWord(text);
    }
}

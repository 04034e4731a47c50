/*
 * Word-click handler held by a HotKeywordTask; the content of the tapped AutoFlowView word goes to
 * the task activity's searchWord.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import com.sollalix.zhuishushenqi.huawei.widget.AutoFlowView;

final class NestedWordFlowListener implements AutoFlowView.AutoFlowWordListener {

    private AddBookSearchActivity.HotKeywordTask holder;
    
    NestedWordFlowListener(AddBookSearchActivity.HotKeywordTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onWordClick(AutoFlowView.Word word)
    {
        holder.activity.searchWord(word.content);
    }
}

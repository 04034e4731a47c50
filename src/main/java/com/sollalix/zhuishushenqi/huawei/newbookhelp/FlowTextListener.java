/*
 * Passes a keyword tapped in a NewAutoFlowView to AddBookSearchActivity.searchWord, with the
 * tapped text unchanged.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import com.sollalix.zhuishushenqi.huawei.widget.NewAutoFlowView;

final class FlowTextListener implements NewAutoFlowView.FlowItemClickListener {

    private AddBookSearchActivity owner;
    
    FlowTextListener(AddBookSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onKeywordClick(String text)
    {
        owner.searchWord(text);
    }
}

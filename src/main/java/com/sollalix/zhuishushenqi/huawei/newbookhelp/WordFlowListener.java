/*
 * Passes the content of a tapped AutoFlowView word to AddBookSearchActivity.searchWord, the same
 * call the NewAutoFlowView keyword listener makes.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import com.sollalix.zhuishushenqi.huawei.widget.AutoFlowView;

final class WordFlowListener implements AutoFlowView.AutoFlowWordListener {

    private AddBookSearchActivity owner;
    
    WordFlowListener(AddBookSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onWordClick(AutoFlowView.Word word)
    {
        owner.searchWord(word.content);
    }
}

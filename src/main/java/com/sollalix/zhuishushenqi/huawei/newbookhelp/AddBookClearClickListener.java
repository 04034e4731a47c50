/*
 * Holds one AddBookSearchActivity and calls back into it on any click, whichever view was tapped;
 * the listener keeps no state beyond that reference.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

final class AddBookClearClickListener implements View.OnClickListener {

    private AddBookSearchActivity owner;
    
    AddBookClearClickListener(AddBookSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        // Clear-history button of the search screen, delegated to AddBookSearchActivity.clearSearchHistory.
        owner.clearSearchHistory();
    }
}

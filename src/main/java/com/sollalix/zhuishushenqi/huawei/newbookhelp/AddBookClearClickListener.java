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
        // Clear button for the search field, delegated to AddBookSearchActivity.clearSearchInput.
        owner.clearSearchHistory();
    }
}

package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

/**
 * Clear button for the search field; the work is done by
 * NewBookHelpSearchActivity.clearSearchText.
 */
final class ClearSearchClickListener implements View.OnClickListener {

    private NewBookHelpSearchActivity owner;
    
    ClearSearchClickListener(NewBookHelpSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        owner.clearHistory();
    }
}

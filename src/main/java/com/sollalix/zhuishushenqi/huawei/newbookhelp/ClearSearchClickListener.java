package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

/**
 * Clear-history button of the search screen; the work is done by
 * NewBookHelpSearchActivity.clearHistory.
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

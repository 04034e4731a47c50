/*
 * Closes its NewBookHelpSearchActivity when the bound view is clicked; no result or extra data is
 * set.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    private NewBookHelpSearchActivity owner;
    
    FinishClickListener(NewBookHelpSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        owner.finish();
    }
}

/*
 * Closes its AddBookActivity when the bound view is clicked, with no result set here.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

final class AddBookCloseListener implements View.OnClickListener {

    private AddBookActivity owner;
    
    AddBookCloseListener(AddBookActivity owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v)
    {
        owner.finish();
    }
}

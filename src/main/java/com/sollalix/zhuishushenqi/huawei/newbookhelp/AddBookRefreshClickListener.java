/*
 * Tells AddBookSearchActivity's hot-word flow view to switch its words on each click.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

final class AddBookRefreshClickListener implements View.OnClickListener {

    private AddBookSearchActivity owner;
    
    AddBookRefreshClickListener(AddBookSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        owner.hotFlowView.switchWords();
    }
}

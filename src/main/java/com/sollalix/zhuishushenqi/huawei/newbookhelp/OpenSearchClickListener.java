/*
 * Opens AddBookSearchActivity on top of AddBookActivity, using the intent built by
 * AddBookSearchActivity.createIntent; the current screen stays open beneath it.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

final class OpenSearchClickListener implements View.OnClickListener {

    private AddBookActivity owner;
    
    OpenSearchClickListener(AddBookActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        owner.startActivity(AddBookSearchActivity.createIntent(owner));
    }
}

/*
 * Opens AddBookActivity from AddAnswerActivity on each click and asks for a result.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

final class AddBookClickListener implements View.OnClickListener {

    private AddAnswerActivity owner;
    
    AddBookClickListener(AddAnswerActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(owner,AddBookActivity.class);
        // The result comes back to the owner's onActivityResult tagged with request code 89, so
        // any check there has to use the same value.
        owner.startActivityForResult(intent,89);
    }
}

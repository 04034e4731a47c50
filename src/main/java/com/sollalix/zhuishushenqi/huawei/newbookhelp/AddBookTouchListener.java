/*
 * Hides the soft keyboard through its AddBookSearchActivity on any touch of the bound view.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.MotionEvent;
import android.view.View;

final class AddBookTouchListener implements View.OnTouchListener {

    private AddBookSearchActivity owner;
    
    AddBookTouchListener(AddBookSearchActivity owner) {
        this.owner = owner;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        owner.hideInput();
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}

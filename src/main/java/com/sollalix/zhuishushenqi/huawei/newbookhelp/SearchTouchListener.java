/*
 * Hides the soft keyboard of NewBookHelpSearchActivity on any touch of the bound view.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.MotionEvent;
import android.view.View;

final class SearchTouchListener implements View.OnTouchListener {

    private NewBookHelpSearchActivity owner;
    
    SearchTouchListener(NewBookHelpSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        owner.hideSoftInput();
        // Returning false lets the touch continue to the view's normal handling.
        return false;
    }
}

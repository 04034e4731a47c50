/*
 * On every focus change of the add-book search field, enables or disables clear-history based on
 * the field's current text.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.support.design.widget.TabLayout;
import android.view.View;

final class AddBookFocusListener implements View.OnFocusChangeListener {

    private AddBookSearchActivity owner;
    
    AddBookFocusListener(AddBookSearchActivity owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onFocusChange(View v, boolean hasFocus)
    {
        // The decision uses only the text, not hasFocus, so gaining and losing focus apply the
        // same rule.
        if(com.arcsoft.hpay100.b.c.g(owner.searchInput.getText().toString()))
        {
            owner.setClearHistoryEnabled(false);
        }
        else
        {
            owner.setClearHistoryEnabled(true);
        }
    }
}

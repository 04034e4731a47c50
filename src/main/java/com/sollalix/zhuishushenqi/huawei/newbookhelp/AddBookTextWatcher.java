/*
 * Watches edits to the add-book search field. Each change drops the activity's lastSearched, and
 * the finished text decides whether clear-history is enabled, by the same check the focus listener
 * uses.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextWatcher;

final class AddBookTextWatcher implements TextWatcher {

    private AddBookSearchActivity owner;
    
    AddBookTextWatcher(AddBookSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit, including one that restores the same text, sets lastSearched to null, so it
        // survives only while the field is untouched.
        owner.lastSearched = null;
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        // Clear-history is disabled exactly when com.arcsoft.hpay100.b.c.g is true for the new text, enabled
        // otherwise.
        if(com.arcsoft.hpay100.b.c.g(s.toString()))
        {
            owner.setClearHistoryEnabled(false);
        }
        else
        {
            owner.setClearHistoryEnabled(true);
        }
    }
}

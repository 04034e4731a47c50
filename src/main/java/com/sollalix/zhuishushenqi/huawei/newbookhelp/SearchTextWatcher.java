/*
 * Watches edits to the question search field. Each change nulls previousText, and after the edit
 * updateInputState gets the negation of the external check on the new text.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {

    private NewBookHelpSearchActivity owner;
    
    SearchTextWatcher(NewBookHelpSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cleared on every edit, even one that leaves the same text, so previousText stays
        // non-null only until the user next types.
        owner.previousText = null;
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        // The clear button is shown exactly when com.arcsoft.hpay100.b.c.g is false for the new text.
        owner.updateInputState(!com.arcsoft.hpay100.b.c.g(s.toString()));
    }
}

/*
 * On every focus change of the question search field, passes updateInputState the negation of the
 * external check on the current text, whatever hasFocus is.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.support.design.widget.TabLayout;
import android.view.View;

final class SearchFocusListener implements View.OnFocusChangeListener {

    private NewBookHelpSearchActivity owner;

    SearchFocusListener(NewBookHelpSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus)
    {
        owner.updateInputState(!com.arcsoft.hpay100.b.c.g(owner.searchInput.getText().toString()));
    }
}

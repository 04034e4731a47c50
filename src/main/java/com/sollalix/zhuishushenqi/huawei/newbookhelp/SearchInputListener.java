/*
 * On user input in the question search field, refilters suggestAdapter. The constraint is the
 * current time in milliseconds rather than the typed text.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import com.sollalix.zhuishushenqi.huawei.widget.SearchEditText;

import java.util.Calendar;

final class SearchInputListener implements SearchEditText.OnUserInputListener {

    private NewBookHelpSearchActivity owner;
    
    SearchInputListener(NewBookHelpSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onUserInput()
    {
        String time = String.valueOf(Calendar.getInstance().getTimeInMillis());
        owner.suggestAdapter.getFilter().filter(time);
    }
}

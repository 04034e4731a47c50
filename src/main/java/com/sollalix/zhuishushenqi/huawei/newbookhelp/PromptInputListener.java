/*
 * On user input in a SearchEditText, refilters the search prompt adapter held by this listener;
 * the activity argument is not stored.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import com.sollalix.zhuishushenqi.huawei.widget.SearchEditText;

import java.util.Calendar;

final class PromptInputListener implements SearchEditText.OnUserInputListener {

    private AddBookSearchActivity.SearchPromptAdapter owner;
    
    PromptInputListener(AddBookSearchActivity context, AddBookSearchActivity.SearchPromptAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onUserInput()
    {
        // The filter constraint is the current time in milliseconds, not the typed text.
        String time = String.valueOf(Calendar.getInstance().getTimeInMillis());
        owner.getFilter().filter(time);
    }
}

/*
 * Handles the keyboard action on the add-book search field. Blank input shows a prompt toast;
 * anything else runs a search.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.KeyEvent;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class AddBookEditorActionListener implements TextView.OnEditorActionListener {

    private AddBookSearchActivity owner;
    
    AddBookEditorActionListener(AddBookSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Trimming first means input of only spaces counts as empty and never reaches doSearch.
        if(owner.searchInput.getText().toString().trim().equals(""))
        {
            ActivityStack.showToast(owner,"请输入要搜索的关键字");
        }
        else
        {
            owner.doSearch(true);
        }
        // Returning true for every action id consumes the event, whichever branch ran.
        return true;
    }
}

/*
 * Keyboard action on the question search field. Blank input shows a toast; otherwise search runs
 * on the trimmed text with false as the second argument.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.KeyEvent;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private NewBookHelpSearchActivity owner;
    
    SearchEditorActionListener(NewBookHelpSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if(owner.searchInput.getText().toString().trim().equals(""))
        {
            ActivityStack.showToast(owner,"请输入要搜索的关键字");
        }
        else
        {
            // The text is trimmed again here, so surrounding spaces never reach search.
            owner.search(owner.searchInput.getText().toString().trim(), false);
        }
        // Every action is consumed by returning true, whichever branch ran.
        return true;
    }
}

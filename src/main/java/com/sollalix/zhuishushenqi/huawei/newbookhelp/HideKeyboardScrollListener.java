/*
 * Hides the soft keyboard whenever the scroll state of an AddBookSearchActivity list changes,
 * which covers both starting and stopping a scroll. Per-frame scroll callbacks do nothing.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

final class HideKeyboardScrollListener implements android.widget.AbsListView.OnScrollListener {

    private AddBookSearchActivity owner;
    
    HideKeyboardScrollListener(AddBookSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // The input service is looked up from the owner on each state change. The list's own
        // window token tells it which window to hide from, and flags 0 means no special hide
        // behavior.
        InputMethodManager imm = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // 用不着
    }
}
